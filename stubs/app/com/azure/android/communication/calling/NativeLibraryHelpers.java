package com.azure.android.communication.calling;

/**
 * Stand-in for the native bridge's status check: a failing Status becomes a
 * CallingCommunicationException.
 */
final class NativeLibraryHelpers {
    private NativeLibraryHelpers() {
    }

    static void checkStatus(Status status) {
        if (status.failure != null) {
            throw new CallingCommunicationException(CallingCommunicationErrors.NATIVE_FAILURE, status.failure);
        }
    }

    static void checkStatus(long handle, Status status) {
        checkStatus(status);
    }
}
