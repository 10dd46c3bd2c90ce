package unnamed;

import nl.melleRa.R;

/**
 * String resource ids of the profile screen.
 */
public final class StringResIds3 {
    public static int profile_title = R.string.profile_title;
}
