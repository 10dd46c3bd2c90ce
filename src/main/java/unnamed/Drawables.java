package unnamed;

import nl.melleRa.R;

/**
 * The mock video call's backgrounds: the app's R under the names MockVideoCallController uses.
 */
public final class Drawables {
    public static int localVideoBackground = R.drawable.local_video_background;
    public static int localVideoAltBackground = R.drawable.local_video_alt_background;
    public static int remoteVideoBackground = R.drawable.remote_video_background;

    private Drawables() {
    }
}
