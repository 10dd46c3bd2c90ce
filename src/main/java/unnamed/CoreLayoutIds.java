package unnamed;

import nl.melleRa.R;

/**
 * The core layouts under another name; the picker's containers are the layout the core mapper binds.
 */
public abstract class CoreLayoutIds {
    public static int linear_containers = R.layout.dialog_choose_media_type;
}
