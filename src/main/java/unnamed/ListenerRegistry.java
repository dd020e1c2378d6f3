package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/** The registered window layout listeners. */
public class ListenerRegistry {
  public final CopyOnWriteArrayList<ActivityListener> listeners = new CopyOnWriteArrayList<>();
}
