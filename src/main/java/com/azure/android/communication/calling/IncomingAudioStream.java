package com.azure.android.communication.calling;

/**
 * Base of the audio streams received from the call.
 */
public abstract class IncomingAudioStream extends CallAudioStream {
    IncomingAudioStream(long handle, boolean adopt) {
        super(handle, adopt);
    }
}
