package unnamed;

import android.util.Size;
import java.util.List;

/** A camera device's info, supplied by the camera host. */
public interface fd {
  /** The camera id. */
  String a();

  /** The lens facing. */
  int b();

  /** The output sizes the camera supports for an image format. */
  List<Size> x(int format);
}
