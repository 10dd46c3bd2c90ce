/*
 * Wraps a native video-effect-disabled event handle and reports the name of the effect that was
 * disabled. Instances come from getInstance through ProjectedObjectCache, and each holds one
 * native reference that finalize releases.
 */
package com.azure.android.communication.calling;

public final class VideoEffectDisabledEvent {
    /**
     * An owned cookie is used as is, while a borrowed one gets an addref, so the release in
     * finalize stays balanced.
     */
    VideoEffectDisabledEvent(long cookie, boolean cookieOwnership) {
        if (cookieOwnership) {
            handle = cookie;
        } else {
            handle = cookie;
            NativeLibrary.sam_video_effect_disabled_event_args_addref(handle);
        }

        ProjectedObjectCache.add(this, handle);
    }

    static VideoEffectDisabledEvent getInstance(long cookie, boolean cookieOwnership) {
        if (cookieOwnership) {
            // On a cache hit the owned cookie is released, since the existing wrapper already
            // holds a reference of its own.
            return ProjectedObjectCache.getOrCreate(cookie, ModelClass.VideoEffectDisabledEvent, VideoEffectDisabledEvent.class, true, new ProjectedObjectCacheListener() {
                @Override
                public void onCacheHit() {
                    NativeLibrary.sam_video_effect_disabled_event_args_release(cookie);
                }
            });
        } else {
            return ProjectedObjectCache.getOrCreate(cookie, ModelClass.VideoEffectDisabledEvent, VideoEffectDisabledEvent.class, false);
        }
    }

    @Override
    protected void finalize() {
        Status status = NativeLibrary.sam_video_effect_disabled_event_args_release(handle);
        NativeLibraryHelpers.checkStatus(handle, status);
        handle = 0;
    }

    long getHandle() {
        return handle;
    }

    public String getVideoEffectName() {
        Out<String> video_effect_name = new Out<String>();
        // The status is checked before the string is returned, so a native failure surfaces here
        // rather than as an empty value.
        Status status = NativeLibrary.sam_video_effect_disabled_event_args_get_video_effect_name(handle, video_effect_name);
        NativeLibraryHelpers.checkStatus(handle, status);
        return video_effect_name.value;
    }

    long handle;
}
