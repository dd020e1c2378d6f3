package unnamed;

import java.util.Map;

/** The options of one use case, with its input format. */
public class a40 implements ConfigProvider {
  /** Target aspect ratio, Integer 0 (4:3) or 1 (16:9). */
  public static final ConfigOption m = new ConfigOption("targetAspectRatio");
  /** Target resolution, a Size. */
  public static final ConfigOption n = new ConfigOption("targetResolution");
  /** Target rotation, an Integer. */
  public static final ConfigOption o = new ConfigOption("targetRotation");
  /** Default resolution, a Size. */
  public static final ConfigOption r = new ConfigOption("defaultResolution");
  /** Max resolution, a Size. */
  public static final ConfigOption s = new ConfigOption("maxResolution");
  /** Supported resolutions, a List of Pair of format and Size[]. */
  public static final ConfigOption t = new ConfigOption("supportedResolutions");
  /** The resolution selector, an lj0. */
  public static final ConfigOption u = new ConfigOption("resolutionSelector");
  /** Custom ordered resolutions, a List of Size. */
  public static final ConfigOption v = new ConfigOption("customOrderedResolutions");

  private final int inputFormat;
  private final Map<ConfigOption, Object> options;

  public a40(int inputFormat, Map<ConfigOption, Object> options) {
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
  public boolean b(ConfigOption option) {
    return options.containsKey(option);
  }

  /** The option's value; IllegalArgumentException when it is absent. */
  public Object f(ConfigOption option) {
    if (!b(option)) {
      throw new IllegalArgumentException("Option does not exist: " + option);
    }
    return options.get(option);
  }

  /** The target rotation, or valueIfMissing. */
  public int B(int valueIfMissing) {
    return (Integer) retrieveOption(o, valueIfMissing);
  }
}
