package unnamed;

import android.util.Size;
import java.util.Comparator;

/** Orders Sizes by area, smallest first, or largest first when reverse. */
public class SizeComparator implements Comparator<Size> {
  private final boolean reverse;

  public SizeComparator(boolean reverse) {
    this.reverse = reverse;
  }

  @Override
  public int compare(Size a, Size b) {
    int order = Long.compare(SizeUtil.getArea(a), SizeUtil.getArea(b));
    return reverse ? -order : order;
  }
}
