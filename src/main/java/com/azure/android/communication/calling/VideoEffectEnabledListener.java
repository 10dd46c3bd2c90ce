package com.azure.android.communication.calling;

/**
 * Listener for a video effect that was enabled.
 */
public interface VideoEffectEnabledListener {
    void onVideoEffectEnabled(VideoEffectEnabledEvent args);
}
