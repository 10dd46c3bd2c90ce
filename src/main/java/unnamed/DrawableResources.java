package unnamed;

import nl.melleRa.R;

/**
 * The PIN dots' drawables: the app's R.drawable under the names they use.
 */
public final class DrawableResources {
    public static final int pinEmpty = R.drawable.pin_empty;
    public static final int pinFilled = R.drawable.pin_filled;

    private DrawableResources() {
    }
}
