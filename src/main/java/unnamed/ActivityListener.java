package unnamed;

import android.app.Activity;
import java.util.function.Consumer;

/** A callback for one activity's window layout, with the last layout it received. */
public class ActivityListener {
  public final Activity activity;
  public final Consumer<WindowLayoutInfo> callback;
  public WindowLayoutInfo lastInfo;

  public ActivityListener(Activity activity, Consumer<WindowLayoutInfo> callback) {
    this.activity = activity;
    this.callback = callback;
  }
}
