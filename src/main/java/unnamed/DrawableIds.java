/*
 * Static int fields that copy R.drawable ids, so other code can refer to them by these names. The
 * values are read once, when the class is initialized. The fields are public and not final, so
 * code that assigns one changes the id that every later reader gets.
 */
package unnamed;

import nl.melleRa.R;

/**
 * The app's drawable ids under another name.
 */
public abstract class DrawableIds {
    public static int required_drawable = R.drawable.required_drawable;
    public static int customEndIcon = R.drawable.custom_end_icon;
    public static int ic_delete = R.drawable.ic_delete;
    public static int fieldStatusIcon = R.drawable.field_status_icon;
    public static int phone_end_icon = R.drawable.phone_end_icon;
    public static int permission_alert_icon = R.drawable.permission_alert_icon;
    public static int icAlertDanger = R.drawable.ic_alert_danger;
    public static int icAlertInfo = R.drawable.ic_alert_info;
    public static int icAlertSuccess = R.drawable.ic_alert_success;
    public static int icAlertWarning = R.drawable.ic_alert_warning;
    /**
     * From here on, several field names differ from their resource names, for example
     * birthDateIcon holds ic_birth_date. Search by field name, not by resource name.
     */
    public static int birthDateIcon = R.drawable.ic_birth_date;
    public static int pinCodeIcon = R.drawable.ic_pin_code;
    public static int ic_back = R.drawable.ic_back;
    public static int loading_error = R.drawable.ic_loading_error;
    public static int active_state_icon = R.drawable.ic_state_active;
    public static int archived_state_icon = R.drawable.ic_state_archived;
    /**
     * expanded_toggle_icon holds ic_collapse and collapsed_toggle_icon holds ic_expand. Renaming
     * either one must keep this pairing.
     */
    public static int expanded_toggle_icon = R.drawable.ic_collapse;
    public static int collapsed_toggle_icon = R.drawable.ic_expand;
    public static int ic_map_marker = R.drawable.ic_map_marker;
    public static int support_first_responder_avatar = R.drawable.support_first_responder_avatar;
    public static int customer_service_avatar = R.drawable.customer_service_avatar;
    public static int ic_audio = R.drawable.ic_audio;
    public static int ic_launcher = R.drawable.ic_launcher;
}
