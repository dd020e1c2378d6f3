package unnamed;

/** Supplies a value on each call. */
public interface gv0 {
  Object get();
}
