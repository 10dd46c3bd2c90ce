/*
 * Supplies a conversation screen's display values: message text, header and footer, dates
 * formatted from a Calendar, sender colours by AvatarColor and read-status text. It also supplies
 * the feedback strings for archiving and errors and the drawables for the avatar and the
 * highlight.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.util.Calendar;

import nl.melleRa.features.conversations.domain.models.ConversationMessage;

/**
 * The texts, colours and dates of a conversation's messages.
 */
public interface MessageFormatterContract {
    String formatMessage(ConversationMessage item);

    String getHeaderText();

    String getFooterText();

    Drawable getAvatarDrawable();

    String formatDate(Calendar dateTime);

    String getSubtitle();

    int getSenderColor(AvatarColor avatarColor);

    String formatDateTime(Calendar dateTime);

    String getReadStatusText(boolean isRead);

    ConversationMessage copyMessage(ConversationInfo conversationInfo, ConversationMessage conversationMessage);

    String archiveSuccessMessage();

    String unarchiveSuccessMessage();

    String genericErrorMessage();

    Drawable highlightBackground();
}
