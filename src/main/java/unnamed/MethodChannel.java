package unnamed;

/** A named method channel on a messenger. */
public class MethodChannel {
  public final BinaryMessenger messenger;
  public final String name;
  public final int kind;

  public MethodChannel(BinaryMessenger messenger, String name, int kind) {
    this.messenger = messenger;
    this.name = name;
    this.kind = kind;
  }

  /** Registers handler for the calls on this channel. */
  public void setMethodCallHandler(MethodCallHandler handler) {
    messenger.setMessageHandler(name, handler);
  }
}
