package unnamed;

/** Preconditions. */
public class gr1 {
  /** Throws IllegalStateException(message) unless ok. */
  public static void e(String message, boolean ok) {
    if (!ok) {
      throw new IllegalStateException(message);
    }
  }
}
