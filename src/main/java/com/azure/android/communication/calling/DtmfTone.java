package com.azure.android.communication.calling;

/**
 * A dual-tone multi-frequency tone.
 */
public enum DtmfTone {

}
