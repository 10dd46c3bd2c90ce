package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Draws drawables over a view's content.
 */

interface OverlayHost {
    void addDrawable(Drawable drawable);

    void removeDrawable(Drawable drawable);
}
