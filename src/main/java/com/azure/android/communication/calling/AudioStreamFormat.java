package com.azure.android.communication.calling;

/**
 * Sample format of a raw audio stream.
 */
public enum AudioStreamFormat {

}
