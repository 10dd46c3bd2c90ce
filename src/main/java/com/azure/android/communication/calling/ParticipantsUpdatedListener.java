package com.azure.android.communication.calling;

/**
 * Listener for participants added to or removed from a call.
 */
public interface ParticipantsUpdatedListener {
    void onParticipantsUpdated(ParticipantsUpdatedEvent args);
}
