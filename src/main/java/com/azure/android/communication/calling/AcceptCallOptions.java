/*
 * Options for accepting an incoming call, built on the native handle and reference that
 * CallOptions holds. getInstance maps a handle to a single wrapper through ProjectedObjectCache.
 */
package com.azure.android.communication.calling;

/**
 * Options for accepting an incoming call.
 */
public final class AcceptCallOptions extends CallOptions {
    AcceptCallOptions(long handle, boolean adopt) {
        super(handle, adopt);
    }

    static AcceptCallOptions getInstance(long handle, boolean adopt) {
        if (adopt) {
            // When adopting, the listener's onCacheHit releases the handed-over call-options
            // reference, so that reference is not leaked if a cached wrapper is returned.
            return ProjectedObjectCache.getOrCreate(handle, ModelClass.AcceptCallOptions, AcceptCallOptions.class, true, new ProjectedObjectCacheListener() {
                @Override
                public void onCacheHit() {
                    NativeLibrary.sam_call_options_release(handle);
                }
            });
        }
        return ProjectedObjectCache.getOrCreate(handle, ModelClass.AcceptCallOptions, AcceptCallOptions.class, false);
    }
}
