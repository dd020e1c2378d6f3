/*
 * Size bounds and an area helper for size matching.
 */
package unnamed;

import android.util.Size;

/** Size helpers and bounds. */
public class SizeUtil {
  public static final Size DEFAULT_MIN_SIZE = new Size(640, 480);
  public static final Size FALLBACK_MIN_SIZE = new Size(320, 240);

  /**
   * An int product: 640x480 gives 307200.
   */
  public static int getArea(Size size) {
    return size.getWidth() * size.getHeight();
  }
}
