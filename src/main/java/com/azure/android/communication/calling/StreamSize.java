package com.azure.android.communication.calling;

/**
 * Size of a rendered video stream, in pixels.
 */
public final class StreamSize {
    final int width;
    final int height;

    StreamSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
