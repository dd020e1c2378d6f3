package unnamed;

import com.google.common.util.concurrent.FutureCallback;
import java.util.Map;

/**
 * A channel call (first the method name, second the arguments Map) or, with kind 16, the callback
 * that hands a linked output (first the UtilityHolder, second the OutputEdge) to the holder's
 * EncoderNode.
 */
public class MethodCall implements FutureCallback {
  public final Object first;
  public final Object second;
  public final int kind;

  public MethodCall(Object first, Object second, int kind, boolean unused) {
    this.first = first;
    this.second = second;
    this.kind = kind;
  }

  public MethodCall(String method, Object arguments) {
    this(method, arguments, 0, false);
  }

  /** The argument under key, or null when the call has no arguments. */
  public Object argument(String key) {
    return second == null ? null : ((Map) second).get(key);
  }

  @Override
  public void onSuccess(Object output) {
    ((EncoderNode) ((UtilityHolder) first).first).onOutput((EdgeTransformTask) output);
  }

  @Override
  public void onFailure(Throwable failure) {
    Logger.w("SurfaceProcessorNode", "No surface for " + second + ": " + failure);
  }
}
