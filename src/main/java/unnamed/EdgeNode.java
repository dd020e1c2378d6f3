package unnamed;

/** The consumer end of an edge, which completes the surface future with its Surface. */
public class EdgeNode {
  private final m00 surfaceFuture = new m00();

  public m00 getSurfaceFuture() {
    return surfaceFuture;
  }
}
