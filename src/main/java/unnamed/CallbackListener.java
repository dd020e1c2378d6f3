/*
 * Delivers a future's outcome to a FutureCallback when run as that future's listener, as
 * FutureChain.propagate registers it, so get returns without waiting.
 */
package unnamed;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.ExecutionException;

/**
 * Kind 0: hands a completed future's value to callback.onSuccess, or its failure to
 * callback.onFailure.
 */
public class CallbackListener implements Runnable {
  public final int kind;
  public final ListenableFuture future;
  public final FutureCallback callback;

  public CallbackListener(int kind, ListenableFuture future, FutureCallback callback) {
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
      callback.onFailure(e.getCause());
      return;
    } catch (InterruptedException | RuntimeException e) {
      callback.onFailure(e);
      return;
    }
    // This call sits outside the try, so an exception from onSuccess is not turned into an
    // onFailure call.
    callback.onSuccess(value);
  }
}
