package unnamed;

import java.util.List;

/**
 * Exposes conversation state through getters only; nothing here changes it.
 */
public interface ConversationSummary extends BaseModel {

    boolean isArchived();

    String getTitle();

    List getMessages();

    ConversationStatus getStatus();

    String getId();
}
