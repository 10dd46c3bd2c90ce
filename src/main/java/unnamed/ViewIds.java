package unnamed;

import nl.melleRa.R;

/**
 * The app's view and navigation-action ids under another name.
 */
public abstract class ViewIds {
    public static int navigateEditEmail = R.id.navigateEditEmail;
    public static int navigateEditPhone = R.id.navigateEditPhone;
}
