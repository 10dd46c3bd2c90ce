package com.azure.android.communication.calling;

/**
 * Listener for remote video streams added to or removed from a participant.
 */
public interface RemoteVideoStreamsUpdatedListener {
    void onRemoteVideoStreamsUpdated(RemoteVideoStreamsEvent args);
}
