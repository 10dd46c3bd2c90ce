/*
 * Collects string resource ids as public static int fields for other code to read. Most copy an
 * R.string value when the class initializes, while the first two hold literal numbers. None is
 * final, so an assignment anywhere changes the id seen by every later reader.
 */
package unnamed;

import nl.melleRa.R;

public abstract class StringResIds {
    /**
     * Literal ids stay as written even if resource ids are regenerated, unlike the R-based fields
     * below.
     */
    public static int messageRes = 2131886080;
    public static int titleRes = 2131886085;

    // The conversation strings under another name.
    public static int kcc_conversation_text = R.string.kcc_conversation_text;
    public static int conversationSentStatus = R.string.conversation_sent_status;
    public static int conversationSavedMessage = R.string.conversation_saved_message;
    /**
     * Several field names differ from the resource they hold, so trace usages by the R name; here
     * archived_conversations holds conversations_archived.
     */
    public static int archived_conversations = R.string.conversations_archived;
    public static int patientMessageFormat = R.string.conversation_patient_message_format;
    public static int senderMessageFormat = R.string.conversation_sender_message_format;
    public static int headerText = R.string.conversation_export_header;
    public static int footerText = R.string.conversation_export_footer;
    public static int subtitle = R.string.conversation_subtitle;
    /**
     * Despite the names, statusRead holds the scroll-to-bottom string and statusUnread the
     * new-messages string.
     */
    public static int statusRead = R.string.conversation_scroll_to_bottom;
    public static int statusUnread = R.string.conversation_new_messages;
    public static int archiveSuccess = R.string.conversation_archive_success;
    public static int unarchiveSuccess = R.string.conversation_unarchive_success;
    public static int genericError = R.string.error_generic;
    public static int link_preview_description = R.string.conversation_link_preview_description;
    /**
     * The expanded toggle holds the collapse string and the collapsed toggle the expand string;
     * swapping them reverses which text each state gets.
     */
    public static int expanded_toggle_description = R.string.conversation_state_collapse;
    public static int collapsed_toggle_description = R.string.conversation_state_expand;
    public static int active_state_title = R.string.conversation_active_state_title;
    public static int active_state_description = R.string.conversation_active_state_description;
    public static int archived_state_title = R.string.conversation_archived_state_title;
    public static int archived_state_description = R.string.conversation_archived_state_description;
    public static int share_image_title = R.string.share_image_title;
    public static int share_image_count_message = R.string.share_image_count_message;
    public static int share_image_error_title = R.string.share_image_error_title;
    public static int share_image_error_message = R.string.share_image_error_message;
    public static int share_image_error_confirm = R.string.share_image_error_confirm;
    public static int share_error_title = R.string.share_error_title;
    public static int share_invalid_content_message = R.string.share_invalid_content_message;
    /**
     * This resource is named as a format string and the next is not; they are separate resources,
     * not two uses of one.
     */
    public static int share_invalid_mime_type_message_format = R.string.share_invalid_mime_type_message_format;
    public static int share_invalid_mime_type_message = R.string.share_invalid_mime_type_message;
    public static int share_invalid_uri_message = R.string.share_invalid_uri_message;
    public static int share_file_too_large_message = R.string.share_file_too_large_message;
    public static int share_multiple_files_message = R.string.share_multiple_files_message;
    public static int ok = R.string.ok;

    // String resource ids of the profile screen.
    public static int profile_title = R.string.profile_title;
}
