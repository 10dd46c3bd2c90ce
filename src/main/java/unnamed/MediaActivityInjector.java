package unnamed;

import nl.melleRa.views.attachment.media.MediaActivity;

/**
 * Injects dependencies into the MediaActivity instance it is given.
 */
public interface MediaActivityInjector {
    void injectMediaActivity(MediaActivity activity);
}
