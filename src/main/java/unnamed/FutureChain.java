package unnamed;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;
import java.util.function.Function;

/** Chains futures. */
public class FutureChain {
  /** Completes out like input, once input completes; nothing here cancels a future. */
  public static void propagate(boolean propagateCancel, ListenableFuture input, CompleterHandle out, Executor executor) {
    input.addListener(new CallbackListener(0, input, new Carry(out, null)), executor);
  }

  /** A future of fn's future for input's value, run on executor; a failure carries over. */
  public static ResolvableFuture transformAsync(ListenableFuture input, Function<Object, ListenableFuture> fn, Executor executor) {
    ResolvableFuture out = new ResolvableFuture();
    input.addListener(new CallbackListener(0, input, new Carry(out, fn)), executor);
    return out;
  }

  /** Completes out with a value, or with fn's future of it, or with a failure. */
  private static class Carry implements FutureCallback {
    private final CompleterHandle out;
    private final Function<Object, ListenableFuture> fn;

    Carry(CompleterHandle out, Function<Object, ListenableFuture> fn) {
      this.out = out;
      this.fn = fn;
    }

    @Override
    public void onSuccess(Object value) {
      if (fn == null) {
        out.set(value);
        return;
      }
      try {
        propagate(true, fn.apply(value), out, ExecutorUtil.directExecutor());
      } catch (RuntimeException failure) {
        out.setException(failure);
      }
    }

    @Override
    public void onFailure(Throwable failure) {
      out.setException(failure);
    }
  }
}
