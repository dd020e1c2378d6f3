package unnamed;

import android.util.Rational;
import android.util.Size;

/** The standard aspect ratios and the rule that matches a size to one. */
public class AspectRatios {
  public static final Rational DEFAULT_LANDSCAPE = new Rational(4, 3);
  public static final Rational ALTERNATE_LANDSCAPE = new Rational(16, 9);
  public static final Rational DEFAULT_PORTRAIT = new Rational(3, 4);
  public static final Rational ALTERNATE_PORTRAIT = new Rational(9, 16);

  /**
   * True when size has exactly ratio r, or when it is at least 640x480 in area and its height is
   * less than 16 pixels from the height r gives for its width (sizes aligned to 16, as 1920x1088).
   */
  public static boolean matches(Rational r, Size size) {
    if (r.equals(new Rational(size.getWidth(), size.getHeight()))) {
      return true;
    }
    if (SizeUtil.getArea(size) < SizeUtil.getArea(SizeUtil.DEFAULT_MIN_SIZE)) {
      return false;
    }
    double height = size.getWidth() * r.getDenominator() / (double) r.getNumerator();
    return Math.abs(height - size.getHeight()) < 16;
  }
}
