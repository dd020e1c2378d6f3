package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Loads drawables through a Context. */
public class DrawableLoader {
  private static final DrawableLoader INSTANCE = new DrawableLoader();

  public static DrawableLoader getInstance() {
    return INSTANCE;
  }

  /** The Context's drawable for id, styled by its theme. */
  public Drawable getDrawable(Context context, int id) {
    return context.getDrawable(id);
  }
}
