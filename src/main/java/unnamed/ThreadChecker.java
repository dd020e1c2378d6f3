package unnamed;

import android.os.Looper;

/** Thread checks. */
public class ThreadChecker {
  /** Throws IllegalStateException off the main thread. */
  public static void checkMainThread() {
    Preconditions.checkState("Not in main thread.", Looper.myLooper() == Looper.getMainLooper());
  }
}
