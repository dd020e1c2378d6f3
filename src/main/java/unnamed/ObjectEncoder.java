package unnamed;

/** An encoder, supplied by the caller. */
public interface ObjectEncoder {}
