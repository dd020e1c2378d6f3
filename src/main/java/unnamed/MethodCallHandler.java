package unnamed;

/** Handles the calls of one channel. */
public interface MethodCallHandler {
  /** Answers call through result. */
  void onMethodCall(MethodCall call, UsbResultCallback result);
}
