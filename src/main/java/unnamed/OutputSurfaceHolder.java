package unnamed;

/** A surface holder. */
public class OutputSurfaceHolder {}
