package unnamed;

import nl.melleRa.R;

/**
 * The app's string ids under another name.
 */
public abstract class StringIds2 {
    public static int missing_resource_warning = R.string.missing_resource_warning;
    public static int permission_dialog_title = R.string.permission_dialog_title;
    public static int permission_dialog_message = R.string.permission_dialog_message;
    public static int permission_dialog_negative = R.string.permission_dialog_negative;
    public static int permission_dialog_positive = R.string.permission_dialog_positive;
    public static int tts_unavailable_title = R.string.tts_unavailable_title;
    public static int tts_unavailable_message = R.string.tts_unavailable_message;
    public static int tts_open_settings = R.string.tts_open_settings;
    public static int tts_cancel = R.string.tts_cancel;
    public static int tts_error = R.string.tts_error;
    public static int label_camera_permission_title = R.string.label_camera_permission_title;
    public static int label_camera_permission_text = R.string.label_camera_permission_text;
    public static int label_camera_permission_negative_button = R.string.label_camera_permission_negative_button;
    public static int label_camera_permission_positive_button = R.string.label_camera_permission_positive_button;
}
