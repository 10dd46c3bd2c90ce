/*
 * Wraps a native hang-up options object by its handle. Each wrapper owns one native reference,
 * either taken with addref or adopted from the caller, and releases it in finalize.
 */
package com.azure.android.communication.calling;

/**
 * Options for hanging up a call.
 */
public final class HangUpOptions {
    long handle;

    static {
        CallClient.loadNativeLibraries();
    }

    /**
     * adopt true takes over the reference the caller already holds. false takes a new one, so the
     * single release in finalize balances either way.
     */
    HangUpOptions(long handle, boolean adopt) {
        this.handle = handle;
        if (!adopt) {
            NativeLibrary.sam_hang_up_options_addref(this.handle);
        }
        ProjectedObjectCache.add(this, this.handle);
    }

    public HangUpOptions() {
        Out<Long> out = new Out<>();
        Status status = NativeLibrary.sam_hang_up_options_create(out);
        // The handle is assigned inside the argument list, so the field already holds the new
        // value when checkStatus receives it along with the status.
        NativeLibraryHelpers.checkStatus(this.handle = out.value, status);
        ProjectedObjectCache.add(this, this.handle);
    }

    long getHandle() {
        return handle;
    }

    @Override
    protected void finalize() {
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_hang_up_options_release(handle));
        handle = 0;
    }
}
