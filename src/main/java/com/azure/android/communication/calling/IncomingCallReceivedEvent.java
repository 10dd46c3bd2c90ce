/*
 * Wraps the native arguments of an incoming-call-received event by handle, taking one native
 * reference (addref unless adopted) and releasing it in finalize.
 */
package com.azure.android.communication.calling;

/**
 * Arguments of an incoming call received.
 */
public final class IncomingCallReceivedEvent {
    long handle;

    IncomingCallReceivedEvent(long handle, boolean adopt) {
        this.handle = handle;
        if (!adopt) {
            NativeLibrary.sam_incoming_call_received_event_args_addref(this.handle);
        }
        ProjectedObjectCache.add(this, this.handle);
    }

    @Override
    protected void finalize() {
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_incoming_call_received_event_args_release(handle));
        handle = 0;
    }
}
