/*
 * Wraps a native incoming call by handle. getInstance routes handles through ProjectedObjectCache,
 * and each wrapper holds one native reference that finalize gives back.
 */
package com.azure.android.communication.calling;

/**
 * An incoming call.
 */
public final class IncomingCall {
    long handle;

    IncomingCall(long handle, boolean adopt) {
        this.handle = handle;
        if (!adopt) {
            NativeLibrary.sam_incoming_call_addref(this.handle);
        }
        ProjectedObjectCache.add(this, this.handle);
    }

    /**
     * restoreHandlers is ignored because this class registers no listeners, so this constructor
     * behaves like the two-argument one.
     */
    IncomingCall(long handle, boolean adopt, boolean restoreHandlers) {
        // no listeners of its own to restore
        this(handle, adopt);
    }

    static IncomingCall getInstance(long handle, boolean adopt) {
        if (adopt) {
            // On a cache hit the wrapper that is already cached holds its own reference, so the
            // adopted one passed in is released here. This keeps one reference per wrapper.
            return ProjectedObjectCache.getOrCreate(handle, ModelClass.IncomingCall, IncomingCall.class, true, new ProjectedObjectCacheListener() {
                @Override
                public void onCacheHit() {
                    NativeLibrary.sam_incoming_call_release(handle);
                }
            });
        }
        // Without adopt, the constructor that may run here takes its own reference with addref, so
        // a cache hit needs no release.
        return ProjectedObjectCache.getOrCreate(handle, ModelClass.IncomingCall, IncomingCall.class, false);
    }

    @Override
    protected void finalize() {
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_incoming_call_release(handle));
        handle = 0;
    }
}
