package unnamed;

/** Completes a future once; later completions return false. */
public interface CompleterHandle {
  boolean set(Object value);

  boolean setException(Throwable failure);
}
