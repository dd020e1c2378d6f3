package unnamed;

/** An encoder read from a provider. */
public class EncoderHolder {}
