package unnamed;

import java.util.List;

/** A window layout: its display features, equal by value. */
public class p01 {
  public final List<Object> displayFeatures;

  public p01(List<Object> displayFeatures) {
    this.displayFeatures = displayFeatures;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof p01 && displayFeatures.equals(((p01) other).displayFeatures);
  }

  @Override
  public int hashCode() {
    return displayFeatures.hashCode();
  }
}
