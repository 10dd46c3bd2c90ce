package unnamed;

import nl.melleRa.R;

/**
 * The app's view and menu-item ids under another name.
 */
public abstract class ViewIds {
    public static int action_confirm = R.id.action_confirm;
}
