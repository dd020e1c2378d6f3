package unnamed;

/** The options of one encoder. */
public class EncoderOptions {}
