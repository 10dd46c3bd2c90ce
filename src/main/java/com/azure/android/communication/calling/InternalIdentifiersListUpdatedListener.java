package com.azure.android.communication.calling;

/**
 * Listener for the identifiers registered by the call agents.
 */
public interface InternalIdentifiersListUpdatedListener {
    void onInternalIdentifiersListUpdated(InternalRegisteredIdentifiersChangedEvent args);
}
