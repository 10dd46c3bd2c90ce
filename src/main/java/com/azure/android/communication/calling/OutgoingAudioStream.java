package com.azure.android.communication.calling;

/**
 * Base of the audio streams sent to the call.
 */
public abstract class OutgoingAudioStream extends CallAudioStream {
    OutgoingAudioStream(long handle, boolean adopt) {
        super(handle, adopt);
    }
}
