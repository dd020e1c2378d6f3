/*
 * Stand-in for a camera device's info, which the camera host supplies and is not rebuilt here.
 * It answers with its id, its lens facing and the sizes given to it for each image format.
 */
package unnamed;

import android.util.Size;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CameraInfo implements CameraInfoInternal {
  private final String id;
  private final int facing;
  private final Map<Integer, List<Size>> sizes = new HashMap<>();

  public CameraInfo(String id, int facing) {
    this.id = id;
    this.facing = facing;
  }

  /** Gives the camera these sizes for format and returns it. */
  public CameraInfo put(int format, Size... formatSizes) {
    sizes.put(format, Arrays.asList(formatSizes));
    return this;
  }

  @Override
  public String getCameraId() {
    return id;
  }

  @Override
  public int getLensFacing() {
    return facing;
  }

  @Override
  public List<Size> getSupportedResolutions(int format) {
    return sizes.getOrDefault(format, List.of());
  }
}
