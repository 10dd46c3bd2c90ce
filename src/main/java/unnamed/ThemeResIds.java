package unnamed;

import nl.melleRa.R;

/**
 * The conversation colours under another name.
 */
public abstract class ThemeResIds {
    public static int alertDangerBackground = R.color.alert_danger_background;
    public static int alertDangerText = R.color.alert_danger_text;
    public static int alertInfoBackground = R.color.alert_info_background;
    public static int alertInfoText = R.color.alert_info_text;
    public static int alertSuccessBackground = R.color.alert_success_background;
    public static int alertSuccessText = R.color.alert_success_text;
    public static int alertWarningBackground = R.color.alert_warning_background;
    public static int alertWarningText = R.color.alert_warning_text;
    public static int unreadTitleText = R.color.unread_title_text;
    public static int readTitleText = R.color.read_title_text;
}
