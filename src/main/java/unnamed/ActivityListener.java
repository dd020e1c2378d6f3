package unnamed;

import android.app.Activity;
import java.util.function.Consumer;

/** A callback for one activity's window layout, with the last layout it received. */
public class ActivityListener {
  public final Activity activity;
  public final Consumer<p01> callback;
  public p01 lastInfo;

  public ActivityListener(Activity activity, Consumer<p01> callback) {
    this.activity = activity;
    this.callback = callback;
  }
}
