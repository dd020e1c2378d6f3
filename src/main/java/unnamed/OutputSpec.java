/*
 * Describes one surface processor output; OutputEdge and EdgeTransformTask each hold one, and its
 * fields are fixed at construction.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Size;

/** What one output of the surface processor looks like. */
public class OutputSpec {
  public final Size size;
  public final Rect cropRect;
  public final SurfaceTransform transform;
  public final int rotation;
  public final boolean mirroring;

  public OutputSpec(Size size, Rect cropRect, SurfaceTransform transform, int rotation, boolean mirroring) {
    this.size = size;
    this.cropRect = cropRect;
    this.transform = transform;
    this.rotation = rotation;
    this.mirroring = mirroring;
  }
}
