package unnamed;

/**
 * Abstract with only a static member, so it is used without an instance.
 */
public abstract class ActionFlags {
    public static void applyFlag(Conversation.ConversationDirections directions, boolean flag) {
        // Intentionally does nothing.
    }
}
