/*
 * Wraps a native video-effect error event handle and exposes three strings read from native code:
 * an error code, a message and the name of the effect involved. Instances come from getInstance
 * through ProjectedObjectCache. Each wrapper holds one native reference, taken over or addref'd in
 * the constructor and released in finalize.
 */
package com.azure.android.communication.calling;

public final class VideoEffectErrorEvent {
    /**
     * When cookieOwnership is true the caller's reference is taken over; when false it is
     * addref'd, so the single release in finalize always has a reference to drop.
     */
    VideoEffectErrorEvent(long cookie, boolean cookieOwnership) {
        if (cookieOwnership) {
            handle = cookie;
        } else {
            handle = cookie;
            NativeLibrary.sam_video_effect_error_event_args_addref(handle);
        }

        ProjectedObjectCache.add(this, handle);
    }

    static VideoEffectErrorEvent getInstance(long cookie, boolean cookieOwnership) {
        if (cookieOwnership) {
            // An owned cookie that matches an existing wrapper is released here, because the
            // cached wrapper already holds its own reference.
            return ProjectedObjectCache.getOrCreate(cookie, ModelClass.VideoEffectErrorEvent, VideoEffectErrorEvent.class, true, new ProjectedObjectCacheListener() {
                @Override
                public void onCacheHit() {
                    NativeLibrary.sam_video_effect_error_event_args_release(cookie);
                }
            });
        } else {
            return ProjectedObjectCache.getOrCreate(cookie, ModelClass.VideoEffectErrorEvent, VideoEffectErrorEvent.class, false);
        }
    }

    @Override
    protected void finalize() {
        Status status = NativeLibrary.sam_video_effect_error_event_args_release(handle);
        NativeLibraryHelpers.checkStatus(handle, status);
        handle = 0;
    }

    public String getCode() {
        Out<String> code = new Out<String>();
        // Each getter makes one native call, checks its status and returns the string the call
        // filled in.
        Status status = NativeLibrary.sam_video_effect_error_event_args_get_code(handle, code);
        NativeLibraryHelpers.checkStatus(handle, status);
        return code.value;
    }

    long getHandle() {
        return handle;
    }

    public String getMessage() {
        Out<String> message = new Out<String>();
        Status status = NativeLibrary.sam_video_effect_error_event_args_get_message(handle, message);
        NativeLibraryHelpers.checkStatus(handle, status);
        return message.value;
    }

    public String getVideoEffectName() {
        Out<String> video_effect_name = new Out<String>();
        Status status = NativeLibrary.sam_video_effect_error_event_args_get_video_effect_name(handle, video_effect_name);
        NativeLibraryHelpers.checkStatus(handle, status);
        return video_effect_name.value;
    }

    long handle;
}
