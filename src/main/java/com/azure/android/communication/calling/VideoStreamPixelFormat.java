package com.azure.android.communication.calling;

/**
 * Pixel format of a video stream.
 */
public enum VideoStreamPixelFormat {

}
