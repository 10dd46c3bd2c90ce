package unnamed;

import nl.melleRa.R;

/**
 * The app's R.drawable under the names its screens use.
 */
public final class DrawableResources {
    public static final int pinEmpty = R.drawable.pin_empty;
    public static final int pinFilled = R.drawable.pin_filled;
    public static final int logo = R.drawable.logo;
    public static final int imagePlaceholder = R.drawable.image_placeholder;

    private DrawableResources() {
    }
}
