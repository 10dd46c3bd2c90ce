package com.azure.android.communication.calling;

/**
 * Listener for the mixed audio of a raw incoming audio stream.
 */
public interface IncomingMixedAudioListener {
    void onIncomingMixedAudio(IncomingMixedAudioEvent args);
}
