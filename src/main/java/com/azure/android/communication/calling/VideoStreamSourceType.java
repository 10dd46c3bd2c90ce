package com.azure.android.communication.calling;

/**
 * Source of a video stream.
 */
public enum VideoStreamSourceType {
    VIDEO
}
