package com.azure.android.communication.calling;

/**
 * State of a video stream.
 */
public enum VideoStreamState {
    AVAILABLE,
    STARTED,
    STOPPING
}
