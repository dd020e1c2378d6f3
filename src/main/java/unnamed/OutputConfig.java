package unnamed;

import android.graphics.Rect;

/** The crop, rotation, mirroring and format asked of one output. */
public class OutputConfig {
  public final Rect cropRect;
  public final int rotation;
  public final boolean mirroring;
  public final int format;

  public OutputConfig(Rect cropRect, int rotation, boolean mirroring, int format) {
    this.cropRect = cropRect;
    this.rotation = rotation;
    this.mirroring = mirroring;
    this.format = format;
  }
}
