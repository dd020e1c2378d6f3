package unnamed;

import java.util.concurrent.Executor;

/** Executors. */
public class ExecutorUtil {
  /** Runs each task at once on the calling thread. */
  public static Executor directExecutor() {
    return Runnable::run;
  }

  /** Posts each task to the main looper. */
  public static MainThreadExecutor mainThreadExecutor() {
    return new MainThreadExecutor();
  }
}
