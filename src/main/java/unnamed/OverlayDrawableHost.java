/*
 * Adds and removes drawables on the overlay of the view given at construction. The overlay is
 * fetched once, and its drawables draw over the view's content.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOverlay;

class OverlayDrawableHost implements OverlayHost {

    private final ViewOverlay overlay;

    OverlayDrawableHost(View view) {
        this.overlay = view.getOverlay();
    }

    @Override
    public void addDrawable(Drawable drawable) {
        this.overlay.add(drawable);
    }

    @Override
    public void removeDrawable(Drawable drawable) {
        this.overlay.remove(drawable);
    }
}
