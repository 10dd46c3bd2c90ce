package com.azure.android.communication.calling;

/**
 * Type of a raw video frame.
 */
public enum RawVideoFrameType {

}
