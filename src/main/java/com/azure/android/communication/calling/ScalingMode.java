package com.azure.android.communication.calling;

/**
 * How a renderer view scales its video.
 */
public enum ScalingMode {
    CROP
}
