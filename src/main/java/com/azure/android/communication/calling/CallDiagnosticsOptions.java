/*
 * Holds a native call diagnostics options handle, registered in ProjectedObjectCache and released
 * in finalize.
 */
package com.azure.android.communication.calling;

/**
 * Diagnostics options of a call client.
 */
public final class CallDiagnosticsOptions {
    long handle;

    CallDiagnosticsOptions(long handle, boolean adopt) {
        this.handle = handle;
        // Adds a reference unless the caller's reference is adopted, so the release in finalize is
        // matched.
        if (!adopt) {
            NativeLibrary.sam_call_diagnostics_options_addref(this.handle);
        }
        ProjectedObjectCache.add(this, this.handle);
    }

    @Override
    protected void finalize() {
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_call_diagnostics_options_release(handle));
        handle = 0;
    }
}
