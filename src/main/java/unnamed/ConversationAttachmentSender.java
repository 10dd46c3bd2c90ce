/*
 * Turns batches of local images into attachment uploads. Each image in a batch starts one
 * SendAttachmentToConversationService request carrying the batch id and the image's parsed URI. A
 * flush finishes the hosting activity.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import nl.melleRa.features.conversations.services.SendAttachmentToConversationService;

public final class ConversationAttachmentSender implements BatchListener {
    private final Activity activity;

    public ConversationAttachmentSender(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    @Override
    public void onFlush() {
        this.activity.finish();
    }

    @Override
    public void onBatch(long batchId, List attachments) {
        Intrinsics.checkNotNullParameter(attachments, "list");
        // Each element is cast to LocalImage, so any other element type fails with
        // ClassCastException; an empty list starts no service.
        Iterator iterator = attachments.iterator();
        while (iterator.hasNext()) {
            Activity activity = this.activity;
            Activity activity2 = this.activity;
            SendAttachmentToConversationService.Companion intentFactory = SendAttachmentToConversationService.Companion;
            Uri uri = Uri.parse(((LocalImage) iterator.next()).getUri());
            Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
            // Every image in a batch shares the same batchId, and null is passed as the factory's
            // third argument.
            activity.startService(intentFactory.createUriIntent(activity2, batchId, null, uri));
        }
    }
}
