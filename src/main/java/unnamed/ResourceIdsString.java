package unnamed;

import nl.melleRa.R;

/**
 * The app's string ids under another name.
 */
public abstract class ResourceIdsString {
    public static int search_hint = R.string.search_hint;
}
