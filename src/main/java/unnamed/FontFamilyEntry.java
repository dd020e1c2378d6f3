package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A font family: each font as {resource id, weight, italic 1 or 0}. */
public class FontFamilyEntry {
  public final List<int[]> fonts = new ArrayList<>();
}
