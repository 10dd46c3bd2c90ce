package unnamed;

import nl.melleRa.R;

/**
 * The conversation strings under another name.
 */
public abstract class StringResIds2 {
    public static int kcc_conversation_text = R.string.kcc_conversation_text;
    public static int conversationSentStatus = R.string.conversation_sent_status;
    public static int conversationSavedMessage = R.string.conversation_saved_message;
    public static int archived_conversations = R.string.conversations_archived;
}
