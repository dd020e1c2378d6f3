package unnamed;

/** Reads the options of a use case config. */
public interface ConfigProvider {
  /** A Boolean option; when it is false the collector reads the input format once more. */
  ConfigOption FLAG_OPTION = new ConfigOption("flag");

  int getInputFormat();

  /** The option's value, or valueIfMissing when the config does not hold it. */
  Object retrieveOption(ConfigOption option, Object valueIfMissing);
}
