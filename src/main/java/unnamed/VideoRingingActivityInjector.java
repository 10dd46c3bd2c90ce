package unnamed;

import nl.melleRa.features.video.presentation.ringing.VideoRingingActivity;

/**
 * Injects dependencies into the VideoRingingActivity instance it is given.
 */
public interface VideoRingingActivityInjector {
    void injectVideoRingingActivity(VideoRingingActivity activity);
}
