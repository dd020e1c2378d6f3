/*
 * Reads the fonts declared under a font-family tag into a FontFamilyEntry, which
 * FontResourceLoader.loadFromFamily searches for the font nearest a style.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.fonts.FontStyle;
import java.io.IOException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/** Reads a font-family XML resource. */
public class FontFamilyParser {
  private static final String ANDROID = "http://schemas.android.com/apk/res/android";

  /** The fonts of a font-family, or null when the first tag is not font-family. */
  public static FontFamilyEntry parse(XmlResourceParser parser, Resources resources)
      throws XmlPullParserException, IOException {
    int type;
    // Skips everything before the first start tag; an empty document stops at END_DOCUMENT and
    // gives null.
    while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {}
    if (type != XmlPullParser.START_TAG || !"font-family".equals(parser.getName())) {
      return null;
    }
    FontFamilyEntry family = new FontFamilyEntry();
    // Collects every font tag up to the end of the document, nested or not; other tags and end
    // tags are skipped.
    while ((type = parser.next()) != XmlPullParser.END_DOCUMENT) {
      if (type == XmlPullParser.START_TAG && "font".equals(parser.getName())) {
        // Missing attributes give resource id 0, weight 400 and style 0, upright.
        family.fonts.add(new int[] {
          parser.getAttributeResourceValue(ANDROID, "font", 0),
          parser.getAttributeIntValue(ANDROID, "fontWeight", FontStyle.FONT_WEIGHT_NORMAL),
          parser.getAttributeIntValue(ANDROID, "fontStyle", 0)
        });
      }
    }
    // A family without font tags is returned empty, not null, and loadFromFamily then reports
    // failure.
    return family;
  }
}
