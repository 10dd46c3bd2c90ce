package com.azure.android.communication.calling;

/**
 * Base of the extensions of a call, such as recording or captions; obtained with Call.feature.
 */
public abstract class CallFeature {
    long handle;

    CallFeature(long handle, boolean adopt) {
        this.handle = handle;
        if (!adopt) {
            NativeLibrary.sam_call_feature_addref(this.handle);
        }
        ProjectedObjectCache.add(this, this.handle);
    }

    long getHandle() {
        return handle;
    }

    @Override
    protected void finalize() {
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_call_feature_release(handle));
        handle = 0;
    }
}
