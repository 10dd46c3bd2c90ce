/*
 * Read-write access to one Drawable through a getter and a setter.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Holds a drawable.
 */
public interface DrawableHolder {
    Drawable getDrawable() ;
    void setDrawable(Drawable image) ;
}
