package unnamed;

import java.util.concurrent.Executor;
import java.util.function.Function;

/** Chains futures. */
public class o41 {
  /** Completes out like input, once input completes; nothing here cancels a future. */
  public static void e(boolean propagateCancel, v80 input, CompleterHandle out, Executor executor) {
    input.a(new n00(0, input, new Carry(out, null)), executor);
  }

  /** A future of fn's future for input's value, run on executor; a failure carries over. */
  public static m00 f(v80 input, Function<Object, v80> fn, Executor executor) {
    m00 out = new m00();
    input.a(new n00(0, input, new Carry(out, fn)), executor);
    return out;
  }

  /** Completes out with a value, or with fn's future of it, or with a failure. */
  private static class Carry implements l00 {
    private final CompleterHandle out;
    private final Function<Object, v80> fn;

    Carry(CompleterHandle out, Function<Object, v80> fn) {
      this.out = out;
      this.fn = fn;
    }

    @Override
    public void a(Object value) {
      if (fn == null) {
        out.set(value);
        return;
      }
      try {
        e(true, fn.apply(value), out, k81.a());
      } catch (RuntimeException failure) {
        out.setException(failure);
      }
    }

    @Override
    public void t(Throwable failure) {
      out.setException(failure);
    }
  }
}
