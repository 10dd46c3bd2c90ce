package unnamed;

import nl.melleRa.R;

/**
 * The app's menu-item ids under another name.
 */
public abstract class MenuItemIds {
    public static int detailsAction = R.id.detailsAction;
}
