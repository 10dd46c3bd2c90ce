package com.azure.android.communication.calling;

/**
 * Listener for raised hands.
 */
public interface RaisedHandListener {
    void onRaisedHand(RaisedHandChangedEvent args);
}
