package unnamed;

/** A named method channel on a messenger. */
public class ss {
  public final rj0 messenger;
  public final String name;
  public final int kind;

  public ss(rj0 messenger, String name, int kind) {
    this.messenger = messenger;
    this.name = name;
    this.kind = kind;
  }

  /** Registers handler for the calls on this channel. */
  public void b(bb0 handler) {
    messenger.setMessageHandler(name, handler);
  }
}
