/*
 * Offers a static applyFlag hook for conversation directions; calls leave the directions
 * untouched.
 */
package unnamed;

import nl.melleRa.features.conversations.presentation.list.patient.ConversationDirections;

public abstract class ActionFlags {
    public static void applyFlag(ConversationDirections directions, boolean flag) {
        // Intentionally does nothing.
    }
}
