package unnamed;

import android.graphics.Typeface;

/** The caller's font callback. */
public interface FontCallback {
  /** The font failed to load. */
  void onFontRetrievalFailed();

  /** The font loaded. */
  void onFontRetrieved(Typeface typeface);
}
