package com.azure.android.communication.calling;

/**
 * State of a remote participant.
 */
public enum ParticipantState {
    CONNECTED
}
