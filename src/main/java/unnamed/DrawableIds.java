package unnamed;

import nl.melleRa.R;

/**
 * The app's drawable ids under another name.
 */
public abstract class DrawableIds {
    public static int required_drawable = R.drawable.required_drawable;
    public static int ic_map_marker = R.drawable.ic_map_marker;
    public static int support_first_responder_avatar = R.drawable.support_first_responder_avatar;
    public static int customer_service_avatar = R.drawable.customer_service_avatar;
}
