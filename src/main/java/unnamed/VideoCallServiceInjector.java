package unnamed;

import nl.melleRa.features.video.services.VideoCallService;

/**
 * Injects dependencies into the VideoCallService instance it is given.
 */
public interface VideoCallServiceInjector {
    void injectVideoCallService(VideoCallService service);
}
