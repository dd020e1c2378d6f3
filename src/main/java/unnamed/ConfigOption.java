package unnamed;

/** The key of one config option; options are compared by identity. */
public class ConfigOption {
  public final String name;

  public ConfigOption(String name) {
    this.name = name;
  }

  @Override
  public String toString() {
    return name;
  }
}
