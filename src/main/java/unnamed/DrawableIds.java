package unnamed;

import nl.melleRa.R;

/**
 * The app's drawable ids under another name.
 */
public abstract class DrawableIds {
    public static int required_drawable = R.drawable.required_drawable;
    public static int birthDateIcon = R.drawable.ic_birth_date;
    public static int pinCodeIcon = R.drawable.ic_pin_code;
}
