package unnamed;

/** A resolution selector: its flags and crop mode. */
public class ResolutionSelector {
  public final ConfigFlags configFlags;
  public final CropMode cropMode;

  public ResolutionSelector(ConfigFlags configFlags, CropMode cropMode) {
    this.configFlags = configFlags;
    this.cropMode = cropMode;
  }
}
