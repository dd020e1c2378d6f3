package unnamed;

/** Holds the listeners of window layout changes. */
public class ActivityHost {
  public final ListenerRegistry registry = new ListenerRegistry();
}
