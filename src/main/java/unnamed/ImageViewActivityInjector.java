package unnamed;

import nl.melleRa.views.activities.content.ImageViewActivity;

/**
 * Injects dependencies into the ImageViewActivity instance it is given.
 */
public interface ImageViewActivityInjector {
    void injectImageViewActivity(ImageViewActivity activity);
}
