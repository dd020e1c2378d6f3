/*
 * Groups the converter makers, converter, encoder and size source into one bundle that an Encoder
 * holds as its encoderSet.
 */
package unnamed;

/** The converters, encoder and size source that an encoder works with. */
public class EncoderSet {
  public final ConverterBuilder converterBuilder;
  public final ConverterFactory converterFactory;
  public final ConverterHolder converter;
  public final EncoderHolder encoder;
  /**
   * A javax.inject Provider, so its value comes from get and is not held here.
   */
  public final SizeSource sizeSource;

  public EncoderSet(ConverterBuilder converterBuilder, ConverterFactory converterFactory, ConverterHolder converter, EncoderHolder encoder, SizeSource sizeSource) {
    this.converterBuilder = converterBuilder;
    this.converterFactory = converterFactory;
    this.converter = converter;
    this.encoder = encoder;
    this.sizeSource = sizeSource;
  }
}
