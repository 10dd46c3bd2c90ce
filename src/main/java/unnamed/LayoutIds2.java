package unnamed;

import nl.melleRa.R;

/**
 * The app's layout ids under another name.
 */
public abstract class LayoutIds2 {
    public static int download_attachment = R.layout.activity_download_attachment;
    public static int media = R.layout.activity_media;
    public static int activity_pdf = R.layout.activity_pdf;
    public static int activity_camera = R.layout.activity_camera;
}
