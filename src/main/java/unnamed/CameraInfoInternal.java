package unnamed;

import android.util.Size;
import java.util.List;

/** A camera device's info, supplied by the camera host. */
public interface CameraInfoInternal {
  /** The camera id. */
  String getCameraId();

  /** The lens facing. */
  int getLensFacing();

  /** The output sizes the camera supports for an image format. */
  List<Size> getSupportedResolutions(int format);
}
