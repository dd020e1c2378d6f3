package unnamed;

import android.view.Surface;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.function.Function;

/** Given the consumer's Surface, the output it makes: this task carrying surface, format and spec. */
public class EdgeTransformTask implements Function<Object, ListenableFuture> {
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
  public ListenableFuture apply(Object surface) {
    ResolvableFuture output = new ResolvableFuture();
    try {
      outputEdge.checkNotClosed();
      this.surface = (Surface) surface;
      output.set(this);
    } catch (IllegalStateException closed) {
      output.setException(closed);
    }
    return output;
  }
}
