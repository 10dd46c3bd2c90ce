/*
 * Interface with one method that injects a given ShareImageActivity.
 */
package unnamed;

import nl.melleRa.features.conversations.presentation.image.ShareImageActivity;

public interface ShareImageActivityInjector {
    void injectShareImageActivity(final ShareImageActivity shareImageActivity);
}
