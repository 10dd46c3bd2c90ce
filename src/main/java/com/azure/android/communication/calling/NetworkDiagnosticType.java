package com.azure.android.communication.calling;

/**
 * Kind of a network diagnostic.
 */
public enum NetworkDiagnosticType {
    NETWORK_UNAVAILABLE,
    NETWORK_RELAYS_UNREACHABLE,
    NETWORK_RECONNECT,
    NETWORK_RECEIVE_QUALITY,
    NETWORK_SEND_QUALITY
}
