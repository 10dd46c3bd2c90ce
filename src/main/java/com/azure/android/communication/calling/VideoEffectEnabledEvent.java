/*
 * Wraps a native video-effect-enabled event handle and reports the name of the effect that was
 * turned on. getInstance resolves handles through ProjectedObjectCache, and each wrapper keeps one
 * native reference until finalize releases it.
 */
package com.azure.android.communication.calling;

public final class VideoEffectEnabledEvent {
    /**
     * A borrowed cookie (ownership false) is addref'd here, so this wrapper owns exactly one
     * reference either way.
     */
    VideoEffectEnabledEvent(long cookie, boolean cookieOwnership) {
        if (cookieOwnership) {
            handle = cookie;
        } else {
            handle = cookie;
            NativeLibrary.sam_video_effect_enabled_event_args_addref(handle);
        }

        ProjectedObjectCache.add(this, handle);
    }

    static VideoEffectEnabledEvent getInstance(long cookie, boolean cookieOwnership) {
        if (cookieOwnership) {
            // An owned cookie that hits an existing wrapper is released, because that wrapper
            // already holds its reference.
            return ProjectedObjectCache.getOrCreate(cookie, ModelClass.VideoEffectEnabledEvent, VideoEffectEnabledEvent.class, true, new ProjectedObjectCacheListener() {
                @Override
                public void onCacheHit() {
                    NativeLibrary.sam_video_effect_enabled_event_args_release(cookie);
                }
            });
        } else {
            return ProjectedObjectCache.getOrCreate(cookie, ModelClass.VideoEffectEnabledEvent, VideoEffectEnabledEvent.class, false);
        }
    }

    @Override
    protected void finalize() {
        Status status = NativeLibrary.sam_video_effect_enabled_event_args_release(handle);
        NativeLibraryHelpers.checkStatus(handle, status);
        handle = 0;
    }

    long getHandle() {
        return handle;
    }

    public String getVideoEffectName() {
        Out<String> video_effect_name = new Out<String>();
        // The name is read only after checkStatus has accepted the native call's result.
        Status status = NativeLibrary.sam_video_effect_enabled_event_args_get_video_effect_name(handle, video_effect_name);
        NativeLibraryHelpers.checkStatus(handle, status);
        return video_effect_name.value;
    }

    long handle;
}
