package unnamed;

import android.util.Rational;
import android.util.Size;

/** Reads the target size of a config for one camera. */
public class lr0 {
  /** The full field-of-view ratio, or null. */
  public final Rational c;
  /** True when c is null or not taller than wide, that is landscape. */
  public final boolean d;

  public lr0(fd camera, Rational fullFovRatio) {
    this.c = fullFovRatio;
    this.d = fullFovRatio == null || fullFovRatio.getNumerator() >= fullFovRatio.getDenominator();
  }

  /** The config's target resolution, or null. */
  public Size a(a40 config) {
    return (Size) config.retrieveOption(a40.n, null);
  }
}
