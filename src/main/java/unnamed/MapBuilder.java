package unnamed;

import java.util.LinkedHashMap;

/** Builds maps from pairs. */
public class MapBuilder {
  /** A map of each pair's first to its second, in the given order. */
  public static LinkedHashMap of(UsbInterfaceEndpoint... pairs) {
    LinkedHashMap map = new LinkedHashMap();
    for (UsbInterfaceEndpoint pair : pairs) {
      map.put(pair.first, pair.second);
    }
    return map;
  }
}
