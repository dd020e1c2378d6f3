/*
 * Tests two roles of UtilityHolder. The first links an input OutputEdge to an output edge, so that
 * once the output's surface future resolves, an EdgeTransformTask reaches the processor lambda on
 * the main thread. The second is a future callback that carries a result or a failure into a
 * completer future. The processor lambda records each task and whether it ran on the main looper,
 * so tests idle that looper to release posted work. link builds a fresh output edge and links it
 * with a 1280x720 crop, rotation 90, mirroring on and format 34, leaving the test only to resolve
 * its surface.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class OutputEdgeFutureTest {
  private final List<EdgeTransformTask> outputs = new ArrayList<>();
  private final List<Boolean> onMainThread = new ArrayList<>();
  /**
   * The spec hands this same transform object back when the input edge asks for a transform.
   */
  private final SurfaceTransform transform = new SurfaceTransform();
  private final UtilityHolder holder = new UtilityHolder(transform, output -> {
    outputs.add(output);
    onMainThread.add(Looper.myLooper() == Looper.getMainLooper());
  });
  /**
   * The input is 1920x1080 with no crop or transform, and its size is what the output spec
   * reports, not the crop's size.
   */
  private final OutputSpec inputSpec = new OutputSpec(new Size(1920, 1080), null, null, 0, false);
  private final Rect crop = new Rect(0, 0, 1280, 720);

  private OutputEdge link(boolean useTransform) {
    OutputEdge output = new OutputEdge(null, false, new EdgeNode());
    holder.linkOutputEdge(new OutputEdge(inputSpec, useTransform, new EdgeNode()),
        Map.entry(new OutputConfig(crop, 90, true, 34), output));
    return output;
  }

  @Test
  public void linkedOutputReachesTheProcessorOnTheMainThread() throws Exception {
    OutputEdge output = link(true);
    Surface surface = new Surface(new SurfaceTexture(0));
    // Setting the surface from another thread shows that delivery still lands on the main thread.
    Thread consumer = new Thread(() -> output.edgeNode.getSurfaceFuture().set(surface));
    consumer.start();
    consumer.join();
    // Nothing has arrived yet, so the task is posted to the main looper rather than run on the
    // thread that set the surface.
    assertEquals(0, outputs.size());
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of(true), onMainThread);
    EdgeTransformTask result = outputs.get(0);
    assertSame(surface, result.surface);
    assertEquals(34, result.format);
    OutputSpec spec = result.spec;
    // Size comes from the input spec, while crop, rotation and mirroring come from the
    // OutputConfig, and the transform is present because useTransform was true.
    assertEquals(List.of(new Size(1920, 1080), crop, transform, 90, true),
        List.of(spec.size, spec.cropRect, spec.transform, spec.rotation, spec.mirroring));

    link(false).edgeNode.getSurfaceFuture().set(surface);
    shadowOf(Looper.getMainLooper()).idle();
    // With useTransform false, the spec carries no transform.
    assertNull(outputs.get(1).spec.transform);
  }

  @Test
  public void anEdgeLinksOnceAndOnlyWhileOpen() {
    OutputEdge output = new OutputEdge(null, false, new EdgeNode());
    Map.Entry<OutputConfig, OutputEdge> entry = Map.entry(new OutputConfig(crop, 0, false, 34), output);
    OutputEdge input = new OutputEdge(inputSpec, false, new EdgeNode());
    holder.linkOutputEdge(input, entry);
    // Linking the same output edge a second time throws with this message.
    assertEquals("Consumer can only be linked once.",
        assertThrows(IllegalStateException.class, () -> holder.linkOutputEdge(input, entry)).getMessage());
    OutputEdge closed = new OutputEdge(null, false, new EdgeNode());
    // An edge already closed when linking is attempted is refused outright.
    closed.closed = true;
    assertThrows(IllegalStateException.class,
        () -> holder.linkOutputEdge(input, Map.entry(new OutputConfig(crop, 0, false, 34), closed)));
  }

  @Test
  public void noSurfaceOrAClosedEdgeIsLoggedAndReachesNoProcessor() {
    // A failed surface future sends no task, and its message is logged under the
    // SurfaceProcessorNode tag.
    link(false).edgeNode.getSurfaceFuture().setException(new IllegalStateException("no surface"));
    OutputEdge closedLater = link(false);
    // Closing after the link but before the surface arrives also drops the task, and the
    // closed-edge message is logged.
    closedLater.closed = true;
    closedLater.edgeNode.getSurfaceFuture().set(new Surface(new SurfaceTexture(0)));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(0, outputs.size());
    List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SurfaceProcessorNode");
    assertEquals(true, logs.stream().anyMatch(log -> log.msg.contains("no surface")));
    assertEquals(true, logs.stream().anyMatch(log -> log.msg.contains("Edge is already closed.")));
  }

  private static Throwable failure(ResolvableFuture future) {
    // Unwraps the ExecutionException from get to reach the exception the future failed with.
    return assertThrows(ExecutionException.class, future::get).getCause();
  }

  @Test
  public void callbackCarriesTheFirstFutureIntoTheCompleter() throws Exception {
    ResolvableFuture first = new ResolvableFuture();
    ResolvableFuture completer = new ResolvableFuture();
    first.set("value");
    // onSuccess is given null, yet the completer receives "value", so the outcome is copied from
    // the first future and not from the argument.
    new UtilityHolder(first, completer, "Preview", 0).onSuccess(null);
    assertEquals("value", completer.get());

    ResolvableFuture failed = new ResolvableFuture();
    IllegalStateException boom = new IllegalStateException("boom");
    failed.setException(boom);
    completer = new ResolvableFuture();
    new UtilityHolder(failed, completer, "Preview", 0).onSuccess(null);
    // A failed first future fails the completer with the very same exception object.
    assertSame(boom, failure(completer));
  }

  @Test
  public void callbackFailureCancelsOrCompletesWithNull() throws Exception {
    ResolvableFuture completer = new ResolvableFuture();
    UtilityHolder callback = new UtilityHolder(new ResolvableFuture(), completer, "Preview", 0);
    CancellationException cancel = new CancellationException();
    callback.onFailure(cancel);
    Throwable cancelled = failure(completer);
    // A cancellation is wrapped in a CancelledException whose message joins the constructor's name
    // with " cancelled." and whose cause is the original.
    assertEquals(CancelledException.class, cancelled.getClass());
    assertEquals("Preview cancelled.", cancelled.getMessage());
    assertSame(cancel, cancelled.getCause());
    // The completer is done, so a second cancellation fails the precondition.
    assertThrows(IllegalStateException.class, () -> callback.onFailure(cancel));

    completer = new ResolvableFuture();
    // Any other failure completes the completer normally with null instead of failing it.
    new UtilityHolder(new ResolvableFuture(), completer, "Preview", 0).onFailure(new RuntimeException());
    assertNull(completer.get());
  }
}
