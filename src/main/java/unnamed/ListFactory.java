/*
 * Creates raw, mutable ArrayLists.
 */
package unnamed;

import java.util.ArrayList;

/** Makes ArrayLists. */
public class ListFactory {
  /**
   * capacity only presizes, so the list starts empty; a negative capacity throws
   * IllegalArgumentException.
   */
  public static ArrayList withCapacity(int capacity) {
    return new ArrayList(capacity);
  }

  /** An ArrayList holding value. */
  public static ArrayList withInitial(Object value) {
    ArrayList list = new ArrayList();
    list.add(value);
    return list;
  }
}
