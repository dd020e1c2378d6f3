/*
 * Exercises small roles of UtilityHolder, one per test: forwarding window layouts to one
 * activity's listeners, taking the newest element of a deque, registering encoders by class,
 * building a labelled string, supplying an EncoderSet from three suppliers, and making encoders
 * for supported encodings only. Tests reach the holder's untyped first and second fields by
 * casting them to the collection each role keeps there.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmallRolesTest {
  @Test
  public void aNewLayoutReachesOnlyItsActivitysListeners() {
    ActivityHost host = new ActivityHost();
    Activity activity = Robolectric.buildActivity(Activity.class).get();
    Activity other = Robolectric.buildActivity(Activity.class).get();
    List<WindowLayoutInfo> received = new ArrayList<>();
    List<WindowLayoutInfo> receivedByOther = new ArrayList<>();
    ActivityListener listener = new ActivityListener(activity, received::add);
    host.registry.listeners.add(listener);
    host.registry.listeners.add(new ActivityListener(other, receivedByOther::add));
    UtilityHolder tracker = new UtilityHolder(host);
    WindowLayoutInfo folded = new WindowLayoutInfo(List.of("fold"));
    tracker.updateWindowLayout(activity, folded);
    // An equal but distinct layout for the same activity is not sent again, so listeners hear only
    // changes.
    tracker.updateWindowLayout(activity, new WindowLayoutInfo(List.of("fold")));
    assertEquals(List.of(folded), received);
    // The listener keeps the first instance, not the equal second one.
    assertSame(folded, listener.lastInfo);
    // The listener of another activity hears nothing.
    assertEquals(List.of(), receivedByOther);
  }

  @Test
  public void takeLastTakesTheNewestElement() {
    // first holds an ArrayDeque, and takeLast removes from its tail, so elements come out newest
    // first and an empty deque throws.
    UtilityHolder deque = new UtilityHolder(new ThreadPoolHolder());
    ((ArrayDeque) deque.first).add("old");
    ((ArrayDeque) deque.first).add("new");
    assertEquals("new", deque.takeLast());
    assertEquals("old", deque.takeLast());
    assertThrows(NoSuchElementException.class, deque::takeLast);
  }

  @Test
  public void registeringAClassAgainKeepsTheLaterEncoder() {
    UtilityHolder registry = new UtilityHolder();
    ObjectEncoder earlier = new ObjectEncoder() {};
    ObjectEncoder later = new ObjectEncoder() {};
    ((HashMap) registry.second).put(String.class, earlier);
    // registerEncoder returns the holder itself, so calls chain, and the later encoder overwrites
    // the earlier one in the first map.
    assertSame(registry, registry.registerEncoder(String.class, earlier).registerEncoder(String.class, later));
    assertSame(later, ((HashMap) registry.first).get(String.class));
    // Registering the class also removes its entry from the second map.
    assertNull(((HashMap) registry.second).get(String.class));
  }

  @Test
  public void chainPrintsItsLabelledEntriesInOrder() {
    UtilityHolder chain = new UtilityHolder("Foo");
    assertEquals("Foo{}", chain.toString());
    chain.appendNode("a", 1);
    // A null label prints the bare value, and arrays print their elements.
    chain.appendNode(null, "x");
    chain.appendNode("arr", new int[] {1, 2});
    assertEquals("Foo{a=1, x, arr=[1, 2]}", chain.toString());
  }

  @Test
  public void encoderSetHoldsWhatTheProvidersGiveAtEachCall() {
    ConverterHolder[] converter = {new ConverterHolder()};
    EncoderHolder encoder = new EncoderHolder();
    SizeSource sizes = () -> null;
    UtilityHolder provider = new UtilityHolder((SupplierA) () -> converter[0], (SupplierB) () -> encoder,
        (SizeSource) () -> sizes, 0);
    // Each get builds a new EncoderSet from whatever the suppliers return at that moment, so
    // swapping the converter shows up in the second set.
    EncoderSet first = (EncoderSet) provider.get();
    converter[0] = new ConverterHolder();
    EncoderSet second = (EncoderSet) provider.get();
    assertEquals(List.of(converter[0], encoder, sizes), List.of(second.converter, second.encoder, second.sizeSource));
    assertNotSame(first.converter, second.converter);
  }

  @Test
  public void factoryMakesOnlySupportedEncodings() {
    EncoderSpec spec = new EncoderSpec();
    EncoderSet set = new EncoderSet(null, null, null, null, null);
    UtilityHolder factory = new UtilityHolder(Set.of(new EncodingType("jpeg")), spec, set, 0);
    EncoderOptions options = new EncoderOptions();
    Encoder encoder = factory.createEncoder(new EncodingType("jpeg"), options);
    // The expected list holds yet another jpeg instance, so EncodingType must compare by value for
    // this to pass.
    assertEquals(List.of(spec, new EncodingType("jpeg"), options, set),
        List.of(encoder.spec, encoder.encodingType, encoder.options, encoder.encoderSet));
    // An unsupported encoding throws, and the message lists the supported set.
    assertEquals("png is not supported byt this factory. Supported encodings are: [jpeg].",
        assertThrows(IllegalArgumentException.class, () -> factory.createEncoder(new EncodingType("png"), options))
            .getMessage());
  }
}
