package unnamed;

import android.util.TypedValue;

/** Per-thread scratch values. */
public class ThreadLocalHolder {
  public static final ThreadLocal<TypedValue> TYPED_VALUE = new ThreadLocal<>();
}
