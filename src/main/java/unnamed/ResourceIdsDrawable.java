package unnamed;

import nl.melleRa.R;

/**
 * The app's drawable ids under another name.
 */
public abstract class ResourceIdsDrawable {
    public static int logo = R.drawable.logo;
}
