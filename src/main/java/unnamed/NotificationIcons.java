package unnamed;

import nl.melleRa.R;

/**
 * The notification icon under another name.
 */
public abstract class NotificationIcons {
    public static int icon = R.drawable.ic_notification;
}
