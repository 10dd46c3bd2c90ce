package com.azure.android.communication.calling;

/**
 * Type of captions.
 */
public enum CaptionsType {

}
