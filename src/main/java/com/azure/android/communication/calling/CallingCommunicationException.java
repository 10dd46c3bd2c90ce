package com.azure.android.communication.calling;

/**
 * Thrown by the calling SDK. A native call that fails surfaces as one too, which is why callers
 * catch IllegalStateException for a property that is not set.
 */
public class CallingCommunicationException extends IllegalStateException {
    private final CallingCommunicationErrors errorCode;

    public CallingCommunicationException(CallingCommunicationErrors errorCode) {
        this(errorCode, errorCode.name());
    }

    public CallingCommunicationException(CallingCommunicationErrors errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public CallingCommunicationErrors getErrorCode() {
        return errorCode;
    }
}
