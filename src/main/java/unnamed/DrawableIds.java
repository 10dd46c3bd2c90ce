package unnamed;

import nl.melleRa.R;

/**
 * The app's drawable ids under another name.
 */
public abstract class DrawableIds {
    public static int required_drawable = R.drawable.required_drawable;
    public static int icAlertDanger = R.drawable.ic_alert_danger;
    public static int icAlertInfo = R.drawable.ic_alert_info;
    public static int icAlertSuccess = R.drawable.ic_alert_success;
    public static int icAlertWarning = R.drawable.ic_alert_warning;
    public static int ic_back = R.drawable.ic_back;
}
