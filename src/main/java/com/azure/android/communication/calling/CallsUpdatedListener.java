package com.azure.android.communication.calling;

/**
 * Listener for calls added to or removed from a call agent.
 */
public interface CallsUpdatedListener {
    void onCallsUpdated(CallsUpdatedEvent args);
}
