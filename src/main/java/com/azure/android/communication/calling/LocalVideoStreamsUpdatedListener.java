package com.azure.android.communication.calling;

/**
 * Listener for local video streams added to or removed from a call.
 */
public interface LocalVideoStreamsUpdatedListener {
    void onLocalVideoStreamsUpdated(LocalVideoStreamsUpdatedEvent args);
}
