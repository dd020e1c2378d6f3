package unnamed;

/** Builds converters for an EncoderSet. */
public class ConverterBuilder {}
