package com.azure.android.communication.calling;

/**
 * Type of a video stream.
 */
public enum VideoStreamType {
    LOCAL_VIDEO,
    REMOTE_VIDEO
}
