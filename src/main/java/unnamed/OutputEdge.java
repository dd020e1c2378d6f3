package unnamed;

/** An edge between surface nodes; its consumer is linked at most once. */
public class OutputEdge {
  public final OutputSpec spec;
  public final boolean useTransform;
  public final EdgeNode edgeNode;
  public boolean consumerLinked;
  public boolean closed;

  public OutputEdge(OutputSpec spec, boolean useTransform, EdgeNode edgeNode) {
    this.spec = spec;
    this.useTransform = useTransform;
    this.edgeNode = edgeNode;
  }

  /** Throws IllegalStateException once the edge is closed. */
  public void checkNotClosed() {
    Preconditions.checkState("Edge is already closed.", !closed);
  }
}
