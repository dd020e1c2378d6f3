package unnamed;

/** The surface processor, supplied by the caller. */
public interface EncoderNode {
  /** Receives one linked output. */
  void onOutput(EdgeTransformTask output);
}
