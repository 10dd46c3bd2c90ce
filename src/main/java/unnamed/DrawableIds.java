package unnamed;

import nl.melleRa.R;

/**
 * The app's drawable ids under another name.
 */
public abstract class DrawableIds {
    public static int required_drawable = R.drawable.required_drawable;
    public static int ic_map_marker = R.drawable.ic_map_marker;
}
