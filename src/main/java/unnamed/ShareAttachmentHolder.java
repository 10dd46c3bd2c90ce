/*
 * Process-wide singleton holding one incoming share in static fields: the received URI, the
 * resolved file data, a conversation message and a file name. handleReceivedUri stores the URI and
 * rejects it when ImageUriFilter finds it invalid or too large. Otherwise it resolves the URI
 * through FileResolver and caches the file data for getAttachmentData(). reset() clears the fields
 * for the next share.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;

import nl.melleRa.features.conversations.domain.models.ConversationMessage;

public final class ShareAttachmentHolder {
    public static final ShareAttachmentHolder instance = new ShareAttachmentHolder();

    private static ShareState state = ShareState.UNINITIALIZED;
    private static FileData attachmentData;
    private static ConversationMessage message;
    private static String fileName;

    private static Uri pendingUri;

    /**
     * Resolves the file attachment from the pending URI, if one was received.
     */
    private FileResult resolveAttachment(Context context) {
        // With no pending URI it reports INVALID_URI and leaves attachmentData as it was.
        Uri uri = pendingUri;
        FileResult result;
        if (uri != null) {
            result = FileResolver.instance.resolve(context, uri);
            // Overwrites any earlier attachment data with this result's file data.
            attachmentData = result.getFileData();
        } else {
            result = new FileResult(UriStatus.INVALID_URI, null, null);
        }
        return result;

    }

    public final FileData getAttachmentData() {
        return attachmentData;
    }

    public final ConversationMessage getMessage() {
        return message;
    }

    public final String getFileName() {
        return fileName;
    }

    public final FileResult handleReceivedUri(Uri receivedUri, Context context) {
        Intrinsics.checkNotNullParameter(receivedUri, "receivedUri");
        Intrinsics.checkNotNullParameter(context, "context");

        // Stored before validation, so a rejected URI still replaces the previous one until
        // reset().
        pendingUri = receivedUri;

        ImageUriFilter validator = ImageUriFilter.instance;

        // Validity is checked before size, so an invalid URI never reaches the size check and is
        // reported as INVALID_URI.
        if (!validator.isValid(receivedUri, context)) {
            return new FileResult(UriStatus.INVALID_URI, null, null);
        }

        if (validator.isTooLarge(receivedUri, context)) {
            return new FileResult(UriStatus.FILE_TOO_LARGE, null, null);

        }

        return resolveAttachment(context);
    }

    /**
     * Clears every static field, returning the holder to its starting state.
     */
    public final void reset() {
        attachmentData = null;
        message = null;
        fileName = null;
        pendingUri = null;
        state = ShareState.UNINITIALIZED;
    }

    public final void setMessage(ConversationMessage message) {
        ShareAttachmentHolder.message = message;
    }

    public final void setFileName(String fileName) {
        ShareAttachmentHolder.fileName = fileName;
    }

    private ShareAttachmentHolder() {

    }

    public static enum ShareState {
        UNINITIALIZED,
        USER_ALREADY_LOGGED_IN,
        USER_NOT_LOGGED_IN,
        FILE_SUPPORTED,
        FILE_NOT_SUPPORTED,
        FILE_TOO_LARGE;

        private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    }
}
