package unnamed;

import com.google.common.util.concurrent.MoreExecutors;
import java.util.concurrent.Executor;

/** Executors. */
public class ExecutorUtil {
  /** Runs each task at once on the calling thread. */
  public static Executor directExecutor() {
    return MoreExecutors.directExecutor();
  }

  /** Posts each task to the main looper. */
  public static MainThreadExecutor mainThreadExecutor() {
    return new MainThreadExecutor();
  }
}
