/*
 * Wraps the native information about the caller of an incoming call. getInstance maps a handle to
 * one wrapper through ProjectedObjectCache, and finalize releases the reference.
 */
package com.azure.android.communication.calling;

/**
 * Information about the caller of an incoming call.
 */
public final class CallerInfo {
    long handle;

    CallerInfo(long handle, boolean adopt) {
        this.handle = handle;
        if (!adopt) {
            NativeLibrary.sam_caller_info_addref(this.handle);
        }
        ProjectedObjectCache.add(this, this.handle);
    }

    static CallerInfo getInstance(long handle, boolean adopt) {
        if (adopt) {
            // When adopting, onCacheHit releases the handed-over reference if the cache returns an
            // existing wrapper.
            return ProjectedObjectCache.getOrCreate(handle, ModelClass.CallerInfo, CallerInfo.class, true, new ProjectedObjectCacheListener() {
                @Override
                public void onCacheHit() {
                    NativeLibrary.sam_caller_info_release(handle);
                }
            });
        }
        return ProjectedObjectCache.getOrCreate(handle, ModelClass.CallerInfo, CallerInfo.class, false);
    }

    @Override
    protected void finalize() {
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_caller_info_release(handle));
        handle = 0;
    }
}
