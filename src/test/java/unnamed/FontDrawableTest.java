/*
 * Checks how a UtilityHolder built over the typed array R.array.attrs turns its entries into
 * drawables and fonts, under Robolectric with native graphics. Tests read entries by index, with
 * the meanings the class comment lists. Font loads go through load, which returns the callback's
 * result and passes the typeface that loadFontResource returns out through a one-slot array.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import unnamed.test.R;

/** The attributes of R.array.attrs: a drawable, a colour, a font, a font family, a path outside res/, @null. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FontDrawableTest {
  private final Context context = RuntimeEnvironment.getApplication();
  /**
   * JUnit makes a new instance for each test method, so recycling the typed array in one test
   * leaves the other tests' holders usable.
   */
  private final UtilityHolder holder =
      new UtilityHolder(context, context.getResources().obtainTypedArray(R.array.attrs));

  /** Records what reached the font callback once the main looper has run. */
  static class Callback implements FontCallback {
    String result = "nothing";

    @Override
    public void onFontRetrievalFailed() {
      result = "failed";
    }

    @Override
    public void onFontRetrieved(Typeface typeface) {
      // Typeface.getStyle gives 1 for bold and 0 for normal, which is what the expected strings
      // "style 1" and "style 0" rely on.
      result = "style " + typeface.getStyle();
    }
  }

  private String load(int index, int style, Typeface[] loaded) {
    Callback callback = new Callback();
    loaded[0] = holder.loadFontResource(index, style, callback);
    // Callbacks posted to the main looper run only here, so before this line result may still read
    // "nothing".
    shadowOf(Looper.getMainLooper()).idle();
    return callback.result;
  }

  @Test
  public void drawablesComeFromReferencesOrPlainValues() {
    assertEquals(GradientDrawable.class, holder.getDrawableCompat(0).getClass());
    assertEquals(0xffff0000, ((ColorDrawable) holder.getDrawableCompat(1)).getColor());
    assertNull(holder.getDrawableCompat(5));
    holder.recycleTypedArray();
    // Once the array is recycled, reading it throws, and the test only requires some
    // RuntimeException.
    assertThrows(RuntimeException.class, () -> holder.getDrawableCompat(0));
  }

  @Test
  public void fontFileLoadsInTheStyleAndIsCached() {
    Typeface[] first = new Typeface[1];
    assertEquals("style 1", load(2, Typeface.BOLD, first));
    Typeface[] second = new Typeface[1];
    assertEquals("style 1", load(2, Typeface.BOLD, second));
    // Getting the same instance from a second load shows that the font is cached.
    assertSame(first[0], second[0]);
  }

  @Test
  public void fontFamilyLoadsItsNearestFont() {
    Typeface[] loaded = new Typeface[1];
    assertEquals("style 0", load(3, Typeface.NORMAL, loaded));
    assertSame(loaded[0], holder.loadFontResource(3, Typeface.NORMAL, new Callback()));
    // Bold italic picks the family's weight 700 italic entry, which is no font.
    assertEquals("failed", load(3, Typeface.BOLD_ITALIC, loaded));
    assertNull(loaded[0]);
  }

  @Test
  public void fontsOutsideResOrMissingGiveNull() {
    Typeface[] loaded = new Typeface[1];
    assertEquals("failed", load(4, Typeface.NORMAL, loaded));
    assertNull(loaded[0]);
    // The @null entry fires no callback at all, unlike the path outside res/, which reports a
    // failure.
    assertEquals("nothing", load(5, Typeface.NORMAL, loaded));
    assertNull(loaded[0]);
  }
}
