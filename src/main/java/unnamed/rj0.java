package unnamed;

/** The engine's messenger that delivers channel calls. */
public interface rj0 {
  /** Registers handler for the calls sent on channel. */
  void setMessageHandler(String channel, bb0 handler);
}
