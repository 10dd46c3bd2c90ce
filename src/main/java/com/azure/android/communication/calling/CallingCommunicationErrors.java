/*
 * Error codes carried by CallingCommunicationException. getErrorCode returns one, and the
 * one-argument constructor uses its name as the message.
 */
package com.azure.android.communication.calling;

/**
 * Error codes of a CallingCommunicationException.
 */
public enum CallingCommunicationErrors {
    NO_AUDIO_PERMISSION,
    NO_VIDEO_PERMISSION,
    NO_AUDIO_AND_VIDEO_PERMISSION,
    CALL_FEATURE_EXTENSION_NOT_FOUND,
    FEATURE_EXTENSION_NOT_FOUND,
    INVALID_LOCAL_VIDEO_STREAM_FOR_VIDEO_OPTIONS,
    INVALID_PUSH_NOTIFICATION_DEVICE_REGISTRATION_TOKEN,
    LOCAL_VIDEO_STREAM_SWITCH_SOURCE_FAILURE,
    MULTIPLE_RENDERERS_NOT_SUPPORTED,
    MULTIPLE_VIEWS_NOT_SUPPORTED,
    // a native call that failed (NativeLibraryHelpers.checkStatus)
    NATIVE_FAILURE
}
