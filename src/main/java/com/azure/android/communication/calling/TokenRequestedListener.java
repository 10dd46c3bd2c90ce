package com.azure.android.communication.calling;

/**
 * Listener for a token that the native side asks for.
 */
public interface TokenRequestedListener {
    void onTokenRequested(InternalTokenProvider request);
}
