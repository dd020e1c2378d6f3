package unnamed;

import android.util.Rational;
import android.util.Size;

/** Reads the target size of a config for one camera. */
public class SizeSelector {
  /** The full field-of-view ratio, or null. */
  public final Rational fullFovRatio;
  /** True when fullFovRatio is null or not taller than wide, that is landscape. */
  public final boolean landscape;

  public SizeSelector(CameraInfoInternal camera, Rational fullFovRatio) {
    this.fullFovRatio = fullFovRatio;
    this.landscape = fullFovRatio == null || fullFovRatio.getNumerator() >= fullFovRatio.getDenominator();
  }

  /** The config's target resolution, or null. */
  public Size getTargetSize(UseCaseConfig config) {
    return (Size) config.retrieveOption(UseCaseConfig.OPTION_TARGET_RESOLUTION, null);
  }
}
