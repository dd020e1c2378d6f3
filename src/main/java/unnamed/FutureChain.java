package unnamed;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;
import java.util.function.Function;

/** Chains futures. */
public class FutureChain {
  /** Completes out like input, once input completes; nothing here cancels a future. */
  public static void propagate(boolean propagateCancel, ListenableFuture input, CompleterHandle out, Executor executor) {
    input.addListener(new CallbackListener(0, input, new Carry(out)), executor);
  }

  /** A future of fn's future for input's value, run on executor; a failure carries over. */
  public static ResolvableFuture transformAsync(ListenableFuture input, Function<Object, ListenableFuture> fn, Executor executor) {
    ResolvableFuture out = new ResolvableFuture();
    propagate(true, Futures.transformAsync(input, fn::apply, executor), out, ExecutorUtil.directExecutor());
    return out;
  }

  /** Completes out with a value or with a failure. */
  private static class Carry implements FutureCallback {
    private final CompleterHandle out;

    Carry(CompleterHandle out) {
      this.out = out;
    }

    @Override
    public void onSuccess(Object value) {
      out.set(value);
    }

    @Override
    public void onFailure(Throwable failure) {
      out.setException(failure);
    }
  }
}
