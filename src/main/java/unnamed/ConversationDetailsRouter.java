/*
 * Routes actions from the conversation details screen to other screens. It either navigates the
 * fragment with generated directions through NavigationHelper, or builds an intent with the target
 * activity's factory and starts it. Most launches first read the fragment's context and do nothing
 * when it is null, which is the case once the fragment is detached. openPdf uses requireContext
 * instead, and openInBrowser starts the intent from the fragment directly. openImage also asks the
 * injected user info source who sent the message, to pick the image title.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import nl.melleRa.features.conversations.domain.models.ConversationMessage;
import nl.melleRa.features.conversations.presentation.details.patient.ConversationDetailsFragment;
import nl.melleRa.features.conversations.presentation.image.ShareImageActivity;
import nl.melleRa.views.activities.content.ImageViewActivity;
import nl.melleRa.views.attachment.general.DownloadAttachmentActivity;
import nl.melleRa.views.attachment.media.MediaActivity;
import nl.melleRa.views.attachment.pdf.PdfActivity;

public final class ConversationDetailsRouter extends BasePresenter {

    private final ConversationDetailsFragment fragment;
    private final GetUserInfoUseCase userInfoSource;

    public ConversationDetailsRouter(ConversationDetailsFragment fragment, GetUserInfoUseCase userInfoSource) {
        super(fragment);
        this.fragment = fragment;
        this.userInfoSource = userInfoSource;
    }

    @Override
    public void openNewConversation() {
        // Navigates with the default-argument form of the new-conversation action, so no
        // conversation-specific values are passed.
        NavigationHelper.navigate(
                this.fragment,
                NavigationDirections.Companion.actionNewConversation$default(
                        NavigationDirections.Companion,
                        0L,
                        null,
                        3,
                        null
                )
        );
    }

    @Override
    public void openShareImages(long serverConversationId, List list) {
        NavigationDirections.Companion companion = NavigationDirections.Companion;
        // Every element of the list must be a ConversationMessage, or toArray throws
        // ArrayStoreException; the action gets -1L as its first id and the server conversation id
        // second.
        NavigationHelper.navigate(
                this.fragment,
                companion.actionShareImages(
                        -1L,
                        serverConversationId,
                        (ConversationMessage[]) list.toArray(new ConversationMessage[0])
                )
        );
    }

    @Override
    public void openImage(ConversationMessage conversationMessage, ConversationAttachment conversationAttachment) {
        // The pattern gives the day, abbreviated month, four-digit year and 24-hour time of the
        // send moment, which fills the image title.
        String str = "dd MMM yyyy HH:mm";
        String formatted = DateFormatter.format(conversationMessage.getSentAt(), str);
        ConversationDetailsFragment conversationDetailsFragment = this.fragment;

        // 1 when the current user sent the message, 0 otherwise
        int senderId;
        // With no user info the message counts as someone else's; otherwise, for example, user id
        // 42 and sender id 42 give 1 and the own-message title.
        UserInfo userInfo = this.userInfoSource.invoke();
        if (userInfo != null) {
            senderId = userInfo.getUserId();

            senderId = conversationMessage.getSenderId() == senderId ? 1 : 0;
        } else {
            senderId = 0;
        }

        // The formatted timestamp is the format argument of whichever title resource was chosen.
        String string = conversationDetailsFragment.getString(senderId != 0 ? ResourceIds.imageTitleOwnMessage : ResourceIds.imageTitleOtherMessage, formatted);

        Context context = this.fragment.getContext();
        // requireActivity below would throw on a detached fragment, so checking the context first
        // keeps the launch a silent no-op instead.
        if (context != null) {

            ImageViewActivity.IntentFactory intentFactory = ImageViewActivity.factory;
            FragmentActivity requireActivity = this.fragment.requireActivity();
            Intent createIntent = intentFactory.createIntent(
                    requireActivity,
                    string,
                    conversationAttachment
            );
            context.startActivity(createIntent);
        }
    }

    @Override
    public void openMediaPreview(ConversationAttachment conversationAttachment) {
        Context context = this.fragment.getContext();
        if (context != null) {
            MediaActivity.Companion companion = MediaActivity.companion;

            FragmentActivity requireActivity = this.fragment.requireActivity();
            // Shares MediaActivity with openMediaViewer; the only difference is the true flag
            // passed here versus false there.
            context.startActivity(companion.createIntent(requireActivity, conversationAttachment, true));
        }
    }

    @Override
    public void downloadAttachment(ConversationAttachment conversationAttachment) {
        Context context = this.fragment.getContext();
        if (context != null) {
            DownloadAttachmentActivity.Companion companion = DownloadAttachmentActivity.companion;

            FragmentActivity requireActivity = this.fragment.requireActivity();
            // The factory gets the attachment unchanged and the target activity handles the
            // download.
            context.startActivity(companion.createIntent(requireActivity, conversationAttachment));
        }
    }

    @Override
    public void openMediaViewer(ConversationAttachment conversationAttachment) {
        Context context = this.fragment.getContext();
        if (context != null) {
            MediaActivity.Companion companion = MediaActivity.companion;

            FragmentActivity requireActivity = this.fragment.requireActivity();
            Intent createIntent = companion.createIntent(requireActivity, conversationAttachment, false);
            context.startActivity(createIntent);
        }
    }

    @Override
    public void shareImages(long conversationId, List images) {
        Context context = this.fragment.getContext();
        if (context != null) {
            ShareImageActivity.IntentFactory intentFactory = ShareImageActivity.intentFactory;
            FragmentActivity requireActivity = this.fragment.requireActivity();
            // Hands the id and the list as they are to the share activity's factory, unlike
            // openShareImages, which converts to an array and navigates.
            Intent createIntent = intentFactory.createIntent(requireActivity, conversationId, images);
            context.startActivity(createIntent);
        }
    }

    @Override
    public void openInBrowser() {
        try {
            // A VIEW intent with the URL from the browserUrl string resource; only
            // ActivityNotFoundException, raised when no app can handle it, is caught.
            Intent intent = new Intent("android.intent.action.VIEW");
            String messageToDoctor = this.fragment.getString(ResourceIds.browserUrl);
            intent.setData(Uri.parse(messageToDoctor));
            this.fragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            x46.a.d(e, "Could not open browser");
            // After logging, the user sees a negative snackbar with the browser-not-found text
            // instead of a crash.
            SnackbarEvent.Companion companion = SnackbarEvent.Companion;
            String string = this.fragment.getString(ResourceIds.browserNotFound);
            companion.showNegative(string);
        }
    }

    @Override
    public void openPdf(ConversationAttachment conversationAttachment) {
        PdfActivity.Companion companion = PdfActivity.COMPANION;

        // requireContext throws IllegalStateException on a detached fragment, so unlike the other
        // launches this one is not skipped silently.
        android.content.Context requireContext = this.fragment.requireContext();
        companion.start(requireContext, conversationAttachment);
    }
}
