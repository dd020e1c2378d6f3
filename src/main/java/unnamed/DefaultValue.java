package unnamed;

/** A placeholder value. */
public class DefaultValue {
  public static final DefaultValue INSTANCE = new DefaultValue();
}
