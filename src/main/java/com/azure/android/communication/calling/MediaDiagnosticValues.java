/*
 * Wraps a native media diagnostic values object by handle, holding one reference that is taken
 * with addref unless adopted and is released in finalize.
 */
package com.azure.android.communication.calling;

/**
 * Current media diagnostic values.
 */
public final class MediaDiagnosticValues {
    long handle;

    MediaDiagnosticValues(long handle, boolean adopt) {
        this.handle = handle;
        if (!adopt) {
            NativeLibrary.sam_media_diagnostic_values_addref(this.handle);
        }
        ProjectedObjectCache.add(this, this.handle);
    }

    @Override
    protected void finalize() {
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_media_diagnostic_values_release(handle));
        handle = 0;
    }
}
