package unnamed;

import android.util.Log;

/** Logging by tag. */
public class sp1 {
  /** Debug. */
  public static void a(String tag, String message) {
    Log.d(tag, message);
  }

  /** Error. */
  public static void b(String tag, String message) {
    Log.e(tag, message);
  }

  /** Warning. */
  public static void k(String tag, String message) {
    Log.w(tag, message);
  }
}
