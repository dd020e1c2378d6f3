package unnamed;

/** The spec of an encoder factory. */
public class EncoderSpec {}
