package com.azure.android.communication.calling;

/**
 * Listener for incoming calls.
 */
public interface IncomingCallListener {
    void onIncomingCall(IncomingCall incomingCall);
}
