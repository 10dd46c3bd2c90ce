package com.azure.android.communication.calling;

/**
 * Stand-in for the native bridge's status: what each NativeLibrary entry point returns.
 */
final class Status {
    static final Status OK = new Status(null);

    /** Null when the call succeeded; else what failed. */
    final String failure;

    private Status(String failure) {
        this.failure = failure;
    }

    static Status failed(String failure) {
        return new Status(failure);
    }
}
