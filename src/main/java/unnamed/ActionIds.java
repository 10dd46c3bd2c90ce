package unnamed;

import nl.melleRa.R;

/**
 * The ids of the app's menu items under another name.
 */
public abstract class ActionIds {
    public static int acceptTerms = R.id.acceptTerms;
}
