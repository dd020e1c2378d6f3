/*
 * Bundles the four values an encoder is built from; every field is final and set only here, so its
 * references never change.
 */
package unnamed;

/** An encoder made by the encoder factory. */
public class Encoder {
  public final EncoderSpec spec;
  public final EncodingType encodingType;
  public final EncoderOptions options;
  public final EncoderSet encoderSet;

  public Encoder(EncoderSpec spec, EncodingType encodingType, EncoderOptions options, EncoderSet encoderSet) {
    this.spec = spec;
    this.encodingType = encodingType;
    this.options = options;
    this.encoderSet = encoderSet;
  }
}
