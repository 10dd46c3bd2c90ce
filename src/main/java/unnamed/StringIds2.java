package unnamed;

import nl.melleRa.R;

/**
 * The app's string ids under another name.
 */
public abstract class StringIds2 {
    public static int missing_resource_warning = R.string.missing_resource_warning;
    public static int permission_dialog_title = R.string.permission_camera_title;
    public static int permission_dialog_message = R.string.permission_camera_message;
    public static int permission_dialog_negative = R.string.permission_camera_cancel;
    public static int permission_dialog_positive = R.string.permission_camera_settings;
}
