package unnamed;

/** Makes converters for an EncoderSet. */
public class ConverterFactory {}
