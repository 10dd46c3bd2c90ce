package unnamed;

import nl.melleRa.R;

/**
 * The video screens' layouts: the app's R under the names the video module's mapper uses.
 */
public final class VideoLayouts {
    public static int activity_video_call = R.layout.activity_video_call;
    public static int activity_video_ringing = R.layout.activity_video_ringing;

    private VideoLayouts() {
    }
}
