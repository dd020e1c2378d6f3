package unnamed;

import java.util.Collection;

/** List helpers. */
public class ListUtil {
  /** The size of a Collection, else 10 as a capacity guess. */
  public static int sizeOrDefault(Iterable iterable) {
    return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
  }
}
