package unnamed;

import android.view.Surface;
import java.util.function.Function;

/** Given the consumer's Surface, the output it makes: this task carrying surface, format and spec. */
public class EdgeTransformTask implements Function<Object, v80> {
  public final OutputEdge outputEdge;
  public final int format;
  public final OutputSpec spec;
  public Surface surface;

  public EdgeTransformTask(OutputEdge outputEdge, EdgeNode edgeNode, int format, OutputSpec spec, Object unused) {
    this.outputEdge = outputEdge;
    this.format = format;
    this.spec = spec;
  }

  /** A completed future of this output, failed when the edge has been closed. */
  @Override
  public v80 apply(Object surface) {
    m00 output = new m00();
    if (outputEdge.closed) {
      output.setException(new IllegalStateException("Edge is already closed."));
    } else {
      this.surface = (Surface) surface;
      output.set(this);
    }
    return output;
  }
}
