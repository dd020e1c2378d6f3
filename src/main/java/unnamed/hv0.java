package unnamed;

/** An encoder made by the encoder factory. */
public class hv0 {
  public final EncoderSpec spec;
  public final EncodingType encodingType;
  public final EncoderOptions options;
  public final EncoderSet encoderSet;

  public hv0(EncoderSpec spec, EncodingType encodingType, EncoderOptions options, EncoderSet encoderSet) {
    this.spec = spec;
    this.encodingType = encodingType;
    this.options = options;
    this.encoderSet = encoderSet;
  }
}
