package com.azure.android.communication.calling;

/**
 * Base of the video streams sent to the call.
 */
public abstract class OutgoingVideoStream extends CallVideoStream {
    OutgoingVideoStream(long handle, boolean adopt) {
        super(handle, adopt);
    }
}
