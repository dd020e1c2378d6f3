package unnamed;

/** The engine's messenger that delivers channel calls. */
public interface BinaryMessenger {
  /** Registers handler for the calls sent on channel. */
  void setMessageHandler(String channel, MethodCallHandler handler);
}
