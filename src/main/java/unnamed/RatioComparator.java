package unnamed;

import android.util.Rational;
import java.util.Comparator;

/**
 * Orders ratios with target first, then by the distance of their value to target's, nearer first;
 * ties go by the distance to fullFov when it is not null.
 */
public class RatioComparator implements Comparator<Rational> {
  private final Rational target;
  private final Rational fullFov;

  public RatioComparator(Rational target, Rational fullFov) {
    this.target = target;
    this.fullFov = fullFov;
  }

  @Override
  public int compare(Rational a, Rational b) {
    if (a.equals(b)) {
      return 0;
    }
    if (a.equals(target) || b.equals(target)) {
      return a.equals(target) ? -1 : 1;
    }
    int order = Double.compare(distance(a, target), distance(b, target));
    return order != 0 || fullFov == null ? order : Double.compare(distance(a, fullFov), distance(b, fullFov));
  }

  private static double distance(Rational a, Rational b) {
    return Math.abs(a.doubleValue() - b.doubleValue());
  }
}
