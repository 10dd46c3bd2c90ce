/*
 * Wraps the native reason a call ended. getInstance maps a handle to a single wrapper through
 * ProjectedObjectCache, and finalize releases the reference it holds.
 */
package com.azure.android.communication.calling;

/**
 * Why a call ended.
 */
public final class CallEndReason {
    long handle;

    CallEndReason(long handle, boolean adopt) {
        this.handle = handle;
        if (!adopt) {
            NativeLibrary.sam_call_end_reason_addref(this.handle);
        }
        ProjectedObjectCache.add(this, this.handle);
    }

    static CallEndReason getInstance(long handle, boolean adopt) {
        // With adopt, onCacheHit releases the handed-over reference when a cached wrapper is
        // returned.
        if (adopt) {
            return ProjectedObjectCache.getOrCreate(handle, ModelClass.CallEndReason, CallEndReason.class, true, new ProjectedObjectCacheListener() {
                @Override
                public void onCacheHit() {
                    NativeLibrary.sam_call_end_reason_release(handle);
                }
            });
        }
        return ProjectedObjectCache.getOrCreate(handle, ModelClass.CallEndReason, CallEndReason.class, false);
    }

    @Override
    protected void finalize() {
        // The handle is zeroed after the release so the wrapper no longer refers to the native
        // object.
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_call_end_reason_release(handle));
        handle = 0;
    }
}
