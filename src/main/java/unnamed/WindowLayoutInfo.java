/*
 * Holds a window layout as a list of display features, and two layouts are equal and hash alike
 * exactly when their feature lists are equal.
 */
package unnamed;

import java.util.List;

/** A window layout: its display features, equal by value. */
public class WindowLayoutInfo {
  public final List<Object> displayFeatures;

  public WindowLayoutInfo(List<Object> displayFeatures) {
    this.displayFeatures = displayFeatures;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof WindowLayoutInfo && displayFeatures.equals(((WindowLayoutInfo) other).displayFeatures);
  }

  @Override
  public int hashCode() {
    return displayFeatures.hashCode();
  }
}
