package unnamed;

import nl.melleRa.R;

/**
 * The app's layout ids under another name.
 */
public abstract class LayoutIds2 {
    public static int activity_camera = R.layout.activity_camera;
}
