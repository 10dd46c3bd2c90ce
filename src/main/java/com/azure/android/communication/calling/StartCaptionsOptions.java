/*
 * Wraps native start-captions options by handle, holding one reference from construction until
 * finalize releases it.
 */
package com.azure.android.communication.calling;

/**
 * Options for starting captions.
 */
public final class StartCaptionsOptions {
    long handle;

    StartCaptionsOptions(long handle, boolean adopt) {
        this.handle = handle;
        if (!adopt) {
            NativeLibrary.sam_start_captions_options_addref(this.handle);
        }
        ProjectedObjectCache.add(this, this.handle);
    }

    long getHandle() {
        return handle;
    }

    @Override
    protected void finalize() {
        // After release the handle is zeroed, so later getHandle calls return 0.
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_start_captions_options_release(handle));
        handle = 0;
    }
}
