package unnamed;

/** Handles the calls of one channel. */
public interface bb0 {
  /** Answers call through result. */
  void m(ab0 call, UsbResultCallback result);
}
