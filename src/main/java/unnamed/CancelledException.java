package unnamed;

/** A future that was cancelled, with the cancellation as cause. */
public class CancelledException extends Exception {
  public CancelledException(String message, Throwable cause) {
    super(message, cause);
  }
}
