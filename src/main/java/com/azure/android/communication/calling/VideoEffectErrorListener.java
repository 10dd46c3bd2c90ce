package com.azure.android.communication.calling;

/**
 * Listener for a video effect that failed.
 */
public interface VideoEffectErrorListener {
    void onVideoEffectError(VideoEffectErrorEvent args);
}
