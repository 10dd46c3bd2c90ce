/*
 * Wraps a native background blur effect. The VideoEffect constructor holds the reference, and
 * getInstance returns the cached wrapper for a handle.
 */
package com.azure.android.communication.calling;

/**
 * Background blur video effect.
 */
public final class BackgroundBlurEffect extends VideoEffect {
    BackgroundBlurEffect(long handle, boolean adopt) {
        super(handle, adopt);
    }

    static BackgroundBlurEffect getInstance(long handle, boolean adopt) {
        if (adopt) {
            return ProjectedObjectCache.getOrCreate(handle, ModelClass.BackgroundBlurEffect, BackgroundBlurEffect.class, true, new ProjectedObjectCacheListener() {
                @Override
                public void onCacheHit() {
                    // Releases through the video-effect entry point, because the reference is held
                    // by the VideoEffect base.
                    NativeLibrary.sam_video_effect_release(handle);
                }
            });
        }
        return ProjectedObjectCache.getOrCreate(handle, ModelClass.BackgroundBlurEffect, BackgroundBlurEffect.class, false);
    }
}
