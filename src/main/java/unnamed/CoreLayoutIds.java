package unnamed;

import nl.melleRa.R;

/**
 * The core module's layouts: the app's R under the names its mapper uses.
 */
public final class CoreLayoutIds {
    public static final int DIALOG_CHOOSE_MEDIA_TYPE = R.layout.dialog_choose_media_type;

    private CoreLayoutIds() {
    }
}
