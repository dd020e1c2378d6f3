package unnamed;

/** An encoder, supplied by the caller. */
public interface nd0 {}
