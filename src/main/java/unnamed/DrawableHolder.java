/*
 * Declares read and write access to one Drawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface DrawableHolder {
    Drawable getDrawable();

    void setDrawable(Drawable drawable);
}
