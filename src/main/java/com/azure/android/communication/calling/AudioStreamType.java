package com.azure.android.communication.calling;

/**
 * Type of an audio stream.
 */
public enum AudioStreamType {
    LOCAL_OUTGOING,
    REMOTE_INCOMING
}
