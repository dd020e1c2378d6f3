package unnamed;

import android.util.Size;

/**
 * How a size group is trimmed around size: 0 exact match, 1 and 2 drop smaller sizes (keeping or
 * not keeping them at the end), 3 and 4 drop larger sizes likewise.
 */
public class CropMode {
  /** Leaves every group unchanged. */
  public static final CropMode UNSET = new CropMode(null, -1);

  public final Size size;
  public final int mode;

  public CropMode(Size size, int mode) {
    this.size = size;
    this.mode = mode;
  }
}
