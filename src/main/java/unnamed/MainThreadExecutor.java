package unnamed;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

/** Runs tasks on the main thread, posted to the main Looper. */
public class MainThreadExecutor implements Executor {
  @Override
  public void execute(Runnable task) {
    new Handler(Looper.getMainLooper()).post(task);
  }
}
