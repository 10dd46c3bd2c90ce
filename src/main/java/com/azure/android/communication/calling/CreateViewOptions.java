/*
 * Wraps native renderer view options. The public constructor creates them from a ScalingMode, the
 * package constructor wraps an existing handle, and finalize releases the reference.
 */
package com.azure.android.communication.calling;

/**
 * Options for a renderer view.
 */
public final class CreateViewOptions {
    long handle;

    static {
        // Loads the native libraries first, since this constructor may be the first native call
        // the app makes.
        CallClient.loadNativeLibraries();
    }

    CreateViewOptions(long handle, boolean adopt) {
        this.handle = handle;
        if (!adopt) {
            NativeLibrary.sam_create_view_options_addref(this.handle);
        }
        ProjectedObjectCache.add(this, this.handle);
    }

    public CreateViewOptions(ScalingMode scalingMode) {
        Out<Long> out = new Out<>();
        Status status = NativeLibrary.sam_create_view_options_create_scaling_mode_scaling_mode(scalingMode, out);
        // The handle is stored before checkStatus, so a failure is reported with the handle that
        // came back.
        NativeLibraryHelpers.checkStatus(this.handle = out.value, status);
        ProjectedObjectCache.add(this, this.handle);
    }

    @Override
    protected void finalize() {
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_create_view_options_release(handle));
        handle = 0;
    }
}
