package com.azure.android.communication.calling;

/**
 * Sample rate of a raw audio stream.
 */
public enum AudioStreamSampleRate {

}
