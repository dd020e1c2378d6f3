package unnamed;

import java.util.concurrent.ExecutionException;

/** Kind 0: hands a completed future's value to callback.a, or its failure to callback.t. */
public class n00 implements Runnable {
  public final int kind;
  public final v80 future;
  public final l00 callback;

  public n00(int kind, v80 future, l00 callback) {
    this.kind = kind;
    this.future = future;
    this.callback = callback;
  }

  @Override
  public void run() {
    Object value;
    try {
      value = future.get();
    } catch (ExecutionException e) {
      callback.t(e.getCause());
      return;
    } catch (InterruptedException | RuntimeException e) {
      callback.t(e);
      return;
    }
    callback.a(value);
  }
}
