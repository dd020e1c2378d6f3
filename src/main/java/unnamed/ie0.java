package unnamed;

/** A surface holder. */
public class ie0 {}
