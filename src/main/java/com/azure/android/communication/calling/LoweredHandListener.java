package com.azure.android.communication.calling;

/**
 * Listener for lowered hands.
 */
public interface LoweredHandListener {
    void onLoweredHand(LoweredHandChangedEvent args);
}
