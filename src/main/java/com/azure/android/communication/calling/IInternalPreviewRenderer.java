package com.azure.android.communication.calling;

/**
 * Renders the camera preview of a local video stream.
 */
interface IInternalPreviewRenderer {
    boolean releaseBinding(LocalVideoStream stream);
}
