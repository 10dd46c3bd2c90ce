package com.azure.android.communication.calling;

/**
 * Whether a caption is partial or final.
 */
public enum CaptionsResultType {

}
