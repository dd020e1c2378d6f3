package unnamed;

/** Receives the outcome of a future: a value or a failure. */
public interface l00 {
  /** Called with the future's value. */
  void a(Object value);

  /** Called with the future's failure. */
  void t(Throwable failure);
}
