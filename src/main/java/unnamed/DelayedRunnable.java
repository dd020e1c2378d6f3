package unnamed;

import android.graphics.Typeface;

/** A posted call; kind 27 hands the Typeface in second to the FontCallback in first. */
public class DelayedRunnable implements Runnable {
  public final int kind;
  public final Object first;
  public final Object second;

  public DelayedRunnable(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public void run() {
    if (kind == 27) {
      ((FontCallback) first).onFontRetrieved((Typeface) second);
    }
  }
}
