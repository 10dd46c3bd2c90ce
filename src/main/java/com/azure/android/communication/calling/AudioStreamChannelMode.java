package com.azure.android.communication.calling;

/**
 * Channel mode of a raw audio stream.
 */
public enum AudioStreamChannelMode {

}
