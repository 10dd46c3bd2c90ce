package com.azure.android.communication.calling;

/**
 * Role of the local participant in a call.
 */
public enum CallParticipantRole {

}
