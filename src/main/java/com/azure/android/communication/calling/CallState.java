package com.azure.android.communication.calling;

/**
 * State of a call.
 */
public enum CallState {
    NONE,
    CONNECTING,
    RINGING,
    CONNECTED,
    IN_LOBBY,
    DISCONNECTED
}
