package com.azure.android.communication.calling;

/**
 * Type of a video device.
 */
public enum VideoDeviceType {

}
