package unnamed;

import nl.melleRa.views.attachment.general.DownloadAttachmentActivity;

/**
 * Injects dependencies into the DownloadAttachmentActivity instance it is given.
 */
public interface DownloadAttachmentActivityInjector {
    void injectDownloadAttachmentActivity(DownloadAttachmentActivity activity);
}
