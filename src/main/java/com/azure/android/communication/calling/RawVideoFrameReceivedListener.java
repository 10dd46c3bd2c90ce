package com.azure.android.communication.calling;

/**
 * Listener for raw video frames received.
 */
public interface RawVideoFrameReceivedListener {
    void onRawVideoFrameReceived(RawVideoFrameReceivedEvent args);
}
