package unnamed;

import java.util.Map;

/** The options of one use case, with its input format. */
public class UseCaseConfig implements ConfigProvider {
  /** Target aspect ratio, Integer 0 (4:3) or 1 (16:9). */
  public static final ConfigOption OPTION_TARGET_ASPECT_RATIO = new ConfigOption("targetAspectRatio");
  /** Target resolution, a Size. */
  public static final ConfigOption OPTION_TARGET_RESOLUTION = new ConfigOption("targetResolution");
  /** Target rotation, an Integer. */
  public static final ConfigOption OPTION_TARGET_ROTATION = new ConfigOption("targetRotation");
  /** Default resolution, a Size. */
  public static final ConfigOption OPTION_DEFAULT_RESOLUTION = new ConfigOption("defaultResolution");
  /** Max resolution, a Size. */
  public static final ConfigOption OPTION_MAX_RESOLUTION = new ConfigOption("maxResolution");
  /** Supported resolutions, a List of Pair of format and Size[]. */
  public static final ConfigOption OPTION_SUPPORTED_RESOLUTIONS = new ConfigOption("supportedResolutions");
  /** The resolution selector, a ResolutionSelector. */
  public static final ConfigOption OPTION_RESOLUTION_SELECTOR = new ConfigOption("resolutionSelector");
  /** Custom ordered resolutions, a List of Size. */
  public static final ConfigOption OPTION_CUSTOM_ORDERED_RESOLUTIONS = new ConfigOption("customOrderedResolutions");

  private final int inputFormat;
  private final Map<ConfigOption, Object> options;

  public UseCaseConfig(int inputFormat, Map<ConfigOption, Object> options) {
    this.inputFormat = inputFormat;
    this.options = options;
  }

  @Override
  public int getInputFormat() {
    return inputFormat;
  }

  @Override
  public Object retrieveOption(ConfigOption option, Object valueIfMissing) {
    return options.containsKey(option) ? options.get(option) : valueIfMissing;
  }

  /** Whether the config holds option. */
  public boolean containsOption(ConfigOption option) {
    return options.containsKey(option);
  }

  /** The option's value; IllegalArgumentException when it is absent. */
  public Object retrieveOption(ConfigOption option) {
    if (!containsOption(option)) {
      throw new IllegalArgumentException("Option does not exist: " + option);
    }
    return options.get(option);
  }

  /** The target rotation, or valueIfMissing. */
  public int getTargetRotation(int valueIfMissing) {
    return (Integer) retrieveOption(OPTION_TARGET_ROTATION, valueIfMissing);
  }
}
