package com.azure.android.communication.calling;

/**
 * Direction of a stream.
 */
public enum StreamDirection {
    INCOMING,
    OUTGOING
}
