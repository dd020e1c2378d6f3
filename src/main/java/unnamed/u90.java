package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** A synchronized cache that drops its least recently used entry beyond its size. */
public class u90 {
  private final LinkedHashMap<Object, Object> map;

  public u90(int maxSize) {
    map = new LinkedHashMap<Object, Object>(16, 0.75f, true) {
      @Override
      protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
        return size() > maxSize;
      }
    };
  }

  /** The value under key, or null. */
  public synchronized Object a(Object key) {
    return map.get(key);
  }

  /** Puts value under key and returns the previous value. */
  public synchronized Object b(Object key, Object value) {
    return map.put(key, value);
  }
}
