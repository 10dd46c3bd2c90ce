package com.azure.android.communication.calling;

/**
 * Listener for the state changes of an audio stream.
 */
public interface AudioStreamStateChangedListener {
    void onAudioStreamStateChanged(AudioStreamStateChangedEvent args);
}
