/*
 * Copies colour, drawable and view ids from R into public static int fields under other names:
 * alert backgrounds and texts, read and unread title colours, and the avatar palette.
 */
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
    /**
     * avatar and selectedMessage hold drawable ids, not colours, so they must be resolved as
     * drawables rather than with getColor.
     */
    public static int avatar = R.drawable.shape_circle;
    public static int selectedMessage = R.drawable.selected_message;
    /**
     * grey through green are R.color ids for avatars. Resolve them as colours before use, because
     * the raw field is an id, not an ARGB value.
     */
    public static int grey = R.color.avatar_grey;
    public static int blue = R.color.avatar_blue;
    public static int orange = R.color.avatar_orange;
    public static int lightGreen = R.color.avatar_light_green;
    public static int red = R.color.avatar_red;
    public static int turquoise = R.color.avatar_turquoise;
    public static int purple = R.color.avatar_purple;
    public static int yellow = R.color.avatar_yellow;
    public static int green = R.color.avatar_green;
    /**
     * share_image_toolbar is a view id for findViewById, not a colour or drawable.
     */
    public static int share_image_toolbar = R.id.share_image_toolbar;
}
