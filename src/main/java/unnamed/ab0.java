package unnamed;

import com.google.common.util.concurrent.FutureCallback;
import java.util.Map;

/**
 * A channel call (T the method name, U the arguments Map) or, with kind 16, the callback that
 * hands a linked output (T the UtilityHolder, U the OutputEdge) to the holder's EncoderNode.
 */
public class ab0 implements FutureCallback {
  public final Object T;
  public final Object U;
  public final int kind;

  public ab0(Object first, Object second, int kind, boolean unused) {
    this.T = first;
    this.U = second;
    this.kind = kind;
  }

  public ab0(String method, Object arguments) {
    this(method, arguments, 0, false);
  }

  /** The argument under key, or null when the call has no arguments. */
  public Object w(String key) {
    return U == null ? null : ((Map) U).get(key);
  }

  @Override
  public void onSuccess(Object output) {
    ((EncoderNode) ((UtilityHolder) T).first).onOutput((EdgeTransformTask) output);
  }

  @Override
  public void onFailure(Throwable failure) {
    sp1.k("SurfaceProcessorNode", "No surface for " + U + ": " + failure);
  }
}
