package unnamed;

/** A surface transform. */
public class SurfaceTransform {}
