package unnamed;

import nl.melleRa.R;

/**
 * The app's string ids under another name.
 */
public abstract class StringIds2 {
    public static int missing_resource_warning = R.string.missing_resource_warning;
}
