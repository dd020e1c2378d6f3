package unnamed;

/** The consumer end of an edge, which completes the surface future with its Surface. */
public class EdgeNode {
  private final ResolvableFuture surfaceFuture = new ResolvableFuture();

  public ResolvableFuture getSurfaceFuture() {
    return surfaceFuture;
  }
}
