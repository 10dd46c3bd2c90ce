package unnamed;

import nl.melleRa.R;

/**
 * Layout ids of the core module under another name.
 */
public final class CoreLayoutIds {
    public static int linear_containers = R.layout.linear_containers;
    public static final int DIALOG_CHOOSE_MEDIA_TYPE = R.layout.dialog_choose_media_type;
}
