package unnamed;

import nl.melleRa.R;

/**
 * The app's menu ids under another name.
 */
public abstract class MenuResources {
    public static int detailsMenu = R.menu.details_menu;
}
