package unnamed;

import nl.melleRa.features.video.presentation.call.VideoCallActivity;

/**
 * Injects dependencies into the VideoCallActivity instance it is given.
 */
public interface VideoCallActivityInjector {
    void injectVideoCallActivity(VideoCallActivity activity);
}
