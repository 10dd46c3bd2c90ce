/*
 * Read-only conversation model exposing id, title, status, archived flag and message list.
 */
package unnamed;

import java.util.List;

import nl.melleRa.features.conversations.data.models.patient.ConversationStatus;

public interface ConversationSummary extends BaseModel {

    boolean isArchived();

    String getTitle();

    List getMessages();

    ConversationStatus getStatus();

    String getId();
}
