package unnamed;

/** Preconditions. */
public class Preconditions {
  /** Throws IllegalStateException(message) unless ok. */
  public static void checkState(String message, boolean ok) {
    if (!ok) {
      throw new IllegalStateException(message);
    }
  }
}
