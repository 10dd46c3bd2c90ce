package unnamed;

import nl.melleRa.views.conversations.share.ShareAttachmentActivity;

/**
 * Injects the screen that takes a file or text shared from another app.
 */
public interface ShareAttachmentActivityInjector {
    void injectShareAttachmentActivity(ShareAttachmentActivity activity);
}
