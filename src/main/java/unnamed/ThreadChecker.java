package unnamed;

import android.os.Looper;

/** Thread checks. */
public class ThreadChecker {
  /** Throws IllegalStateException off the main thread. */
  public static void checkMainThread() {
    gr1.e("Not in main thread.", Looper.myLooper() == Looper.getMainLooper());
  }
}
