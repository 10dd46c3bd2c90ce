package com.azure.android.communication.calling;

/**
 * Listener for the rendering of a video stream.
 */
public interface RendererListener {
    void onFirstFrameRendered();

    void onRendererFailedToStart();
}
