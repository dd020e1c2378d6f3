package unnamed;

/** A converter read from a provider. */
public class ConverterHolder {}
