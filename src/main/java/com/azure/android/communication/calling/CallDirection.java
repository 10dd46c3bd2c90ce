package com.azure.android.communication.calling;

/**
 * Direction of a call.
 */
public enum CallDirection {

}
