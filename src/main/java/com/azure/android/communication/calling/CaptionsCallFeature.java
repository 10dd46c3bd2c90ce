/*
 * The captions feature of a call. The CallFeature constructor holds the reference, and getInstance
 * returns the cached wrapper for a handle.
 */
package com.azure.android.communication.calling;

/**
 * Captions feature of a call.
 */
public final class CaptionsCallFeature extends CallFeature {
    CaptionsCallFeature(long handle, boolean adopt) {
        super(handle, adopt);
    }

    static CaptionsCallFeature getInstance(long handle, boolean adopt) {
        if (adopt) {
            return ProjectedObjectCache.getOrCreate(handle, ModelClass.CaptionsCallFeature, CaptionsCallFeature.class, true, new ProjectedObjectCacheListener() {
                @Override
                public void onCacheHit() {
                    // Releases through the call-feature entry point, because the reference is held
                    // by the CallFeature base.
                    NativeLibrary.sam_call_feature_release(handle);
                }
            });
        }
        return ProjectedObjectCache.getOrCreate(handle, ModelClass.CaptionsCallFeature, CaptionsCallFeature.class, false);
    }
}
