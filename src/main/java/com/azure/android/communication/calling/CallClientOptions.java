/*
 * Holds a native call client options handle, registered in ProjectedObjectCache and released in
 * finalize.
 */
package com.azure.android.communication.calling;

/**
 * Options for a call client.
 */
public final class CallClientOptions {
    long handle;

    CallClientOptions(long handle, boolean adopt) {
        this.handle = handle;
        // Adds a reference unless the caller's reference is adopted, keeping finalize's release
        // balanced.
        if (!adopt) {
            NativeLibrary.sam_call_client_options_addref(this.handle);
        }
        ProjectedObjectCache.add(this, this.handle);
    }

    @Override
    protected void finalize() {
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_call_client_options_release(handle));
        handle = 0;
    }
}
