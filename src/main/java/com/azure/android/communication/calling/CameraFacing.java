package com.azure.android.communication.calling;

/**
 * Direction a camera faces.
 */
public enum CameraFacing {
    FRONT,
    BACK
}
