package com.azure.android.communication.calling;

/**
 * State of an audio stream.
 */
public enum AudioStreamState {

}
