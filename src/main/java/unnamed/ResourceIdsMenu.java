package unnamed;

import nl.melleRa.R;

/**
 * The app's menu ids under another name.
 */
public abstract class ResourceIdsMenu {
    public static int menu_search = R.menu.menu_search;
}
