package unnamed;

/**
 * The app's model types, as ConversationSummary extends it; it has no members.
 */
public interface BaseModel {
}
