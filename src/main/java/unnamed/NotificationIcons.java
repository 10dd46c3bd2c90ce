package unnamed;

import nl.melleRa.R;

/**
 * The notifications' icon: the app's R under the name NotificationHelper uses.
 */
public final class NotificationIcons {
    public static int icon = R.drawable.ic_notification;

    private NotificationIcons() {
    }
}
