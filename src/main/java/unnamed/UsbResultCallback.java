package unnamed;

/** The engine's reply to one channel call. */
public interface UsbResultCallback {
  void success(Object result);

  void error(String code, String message, Object details);

  void notImplemented();
}
