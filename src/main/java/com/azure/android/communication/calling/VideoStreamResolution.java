package com.azure.android.communication.calling;

/**
 * Resolution of a video stream.
 */
public enum VideoStreamResolution {

}
