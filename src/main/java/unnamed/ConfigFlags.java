package unnamed;

/** The flags of a resolution selector. */
public class ConfigFlags {}
