package unnamed;

import android.graphics.Typeface;

/** The caller's font callback. */
public interface o3 {
  /** The font failed to load. */
  void a();

  /** The font loaded. */
  void b(Typeface typeface);
}
