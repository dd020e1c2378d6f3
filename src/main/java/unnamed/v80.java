package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/** A future whose completion can be listened to. */
public interface v80 {
  /** Runs listener on executor once the future completes, at once when it already has. */
  void a(Runnable listener, Executor executor);

  /** Waits for the value; an ExecutionException carries the failure. */
  Object get() throws InterruptedException, ExecutionException;
}
