/*
 * Forwards debug, error and warning messages straight to android.util.Log under the caller's tag,
 * with no formatting or filtering of its own.
 */
package unnamed;

import android.util.Log;

/** Logging by tag. */
public class Logger {
  /** Debug. */
  public static void d(String tag, String message) {
    Log.d(tag, message);
  }

  /** Error. */
  public static void e(String tag, String message) {
    Log.e(tag, message);
  }

  /** Warning. */
  public static void w(String tag, String message) {
    Log.w(tag, message);
  }
}
