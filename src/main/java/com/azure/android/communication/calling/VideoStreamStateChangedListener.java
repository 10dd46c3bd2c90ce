package com.azure.android.communication.calling;

/**
 * Listener for the state changes of a video stream.
 */
public interface VideoStreamStateChangedListener {
    void onVideoStreamStateChanged(VideoStreamStateChangedEvent args);
}
