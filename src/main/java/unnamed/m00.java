package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/** A settable future: the first completion wins and runs the listeners on their executors. */
public class m00 implements v80, CompleterHandle {
  private final List<Runnable> listeners = new ArrayList<>();
  private boolean done;
  private Object value;
  private Throwable failure;

  @Override
  public void a(Runnable listener, Executor executor) {
    Runnable run = () -> executor.execute(listener);
    synchronized (this) {
      if (!done) {
        listeners.add(run);
        return;
      }
    }
    run.run();
  }

  @Override
  public synchronized Object get() throws InterruptedException, ExecutionException {
    while (!done) {
      wait();
    }
    if (failure != null) {
      throw new ExecutionException(failure);
    }
    return value;
  }

  @Override
  public boolean set(Object value) {
    return complete(value, null);
  }

  @Override
  public boolean setException(Throwable failure) {
    return complete(null, failure);
  }

  private boolean complete(Object value, Throwable failure) {
    synchronized (this) {
      if (done) {
        return false;
      }
      this.done = true;
      this.value = value;
      this.failure = failure;
      notifyAll();
    }
    // No listener is added once done is set, so the list is read without the lock.
    listeners.forEach(Runnable::run);
    return true;
  }
}
