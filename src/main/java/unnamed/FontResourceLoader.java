package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.FontStyle;
import android.util.Log;
import android.util.LruCache;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

/** Loads font resources into Typefaces and caches them. */
public class FontResourceLoader {
  public static final LruCache<Object, Typeface> CACHE = new LruCache<>(16);
  public static final FontResourceLoader IMPL = new FontResourceLoader();

  /** A key of all five parts, so each style of one file is cached on its own. */
  public static Object createCacheKey(Resources resources, int id, String path, int cookie, int style) {
    return Arrays.asList(resources, id, path, cookie, style);
  }

  /** Copies font resource id to a temporary file and loads it in style; null on failure. */
  public Typeface createFromFile(Context context, Resources resources, int id, String path, int style) {
    File file = null;
    try (InputStream in = resources.openRawResource(id)) {
      file = File.createTempFile("font", null, context.getCacheDir());
      Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
      // Typeface.Builder gives null for a file that is no font, where createFromFile gives DEFAULT.
      Typeface typeface = new Typeface.Builder(file).build();
      return typeface == null ? null : Typeface.create(typeface, style);
    } catch (IOException | RuntimeException e) {
      Log.e("ResourcesCompat", "Failed to load font " + path, e);
      return null;
    } finally {
      if (file != null) {
        file.delete();
      }
    }
  }

  /**
   * Loads the family's font nearest style (weight 700 for bold, 400 otherwise, then italic), caches
   * it under the family's key and posts it to callback on the main looper, or calls
   * callback.onFontRetrievalFailed().
   */
  public static Typeface loadFromFamily(Context context, FontFamilyEntry family, Resources resources, int id, String path, int cookie, int style, FontCallback callback) {
    int weight = (style & Typeface.BOLD) != 0 ? FontStyle.FONT_WEIGHT_BOLD : FontStyle.FONT_WEIGHT_NORMAL;
    int italic = (style & Typeface.ITALIC) != 0 ? 1 : 0;
    int[] best = null;
    for (int[] font : family.fonts) {
      if (best == null || distance(font, weight, italic) < distance(best, weight, italic)) {
        best = font;
      }
    }
    Typeface typeface = best == null ? null : IMPL.createFromFile(context, resources, best[0], path, style);
    if (typeface == null) {
      callback.onFontRetrievalFailed();
      return null;
    }
    CACHE.put(createCacheKey(resources, id, path, cookie, style), typeface);
    ExecutorUtil.mainThreadExecutor().execute(new DelayedRunnable(27, callback, typeface));
    return typeface;
  }

  private static int distance(int[] font, int weight, int italic) {
    return Math.abs(font[1] - weight) * 2 + (font[2] == italic ? 0 : 1);
  }
}
