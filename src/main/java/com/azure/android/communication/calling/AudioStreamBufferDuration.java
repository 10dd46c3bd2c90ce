package com.azure.android.communication.calling;

/**
 * Buffer duration of a raw audio stream.
 */
public enum AudioStreamBufferDuration {

}
