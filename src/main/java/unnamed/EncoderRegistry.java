package unnamed;

/** Maps classes to their encoders. */
public interface EncoderRegistry {
  /** Registers encoder for cls and returns this registry. */
  EncoderRegistry registerEncoder(Class cls, ObjectEncoder encoder);
}
