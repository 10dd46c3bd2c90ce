package com.azure.android.communication.calling;

/**
 * Listener for a video effect that was disabled.
 */
public interface VideoEffectDisabledListener {
    void onVideoEffectDisabled(VideoEffectDisabledEvent args);
}
