/*
 * Wraps native arguments for a video stream state change. getInstance resolves handles through
 * ProjectedObjectCache, and the getters read the stream and message from the native side. Each
 * wrapper holds one reference, released in finalize.
 */
package com.azure.android.communication.calling;

/**
 * Arguments of a video stream state change.
 */
public final class VideoStreamStateChangedEvent {
    long handle;

    VideoStreamStateChangedEvent(long handle, boolean adopt) {
        this.handle = handle;
        if (!adopt) {
            NativeLibrary.sam_video_stream_state_changed_event_args_addref(this.handle);
        }
        ProjectedObjectCache.add(this, this.handle);
    }

    static VideoStreamStateChangedEvent getInstance(long handle, boolean adopt) {
        if (adopt) {
            // An adopted reference for a handle whose wrapper is already cached would be counted
            // twice, so it is released here.
            return ProjectedObjectCache.getOrCreate(handle, ModelClass.VideoStreamStateChangedEvent, VideoStreamStateChangedEvent.class, true, new ProjectedObjectCacheListener() {
                @Override
                public void onCacheHit() {
                    NativeLibrary.sam_video_stream_state_changed_event_args_release(handle);
                }
            });
        }
        // Without adopt the constructor takes its own reference, so nothing is released on a cache
        // hit.
        return ProjectedObjectCache.getOrCreate(handle, ModelClass.VideoStreamStateChangedEvent, VideoStreamStateChangedEvent.class, false);
    }

    /**
     * The stream whose state changed.
     */
    public CallVideoStream getStream() {
        Out<Long> stream = new Out<>();
        // The native side writes the stream handle into the Out, and 0 means there is no stream.
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_video_stream_state_changed_event_args_get_stream(handle, stream));
        // Factories.CallVideoStreamFactory receives the handle with adopt true, so the reference
        // the getter produced passes to the returned wrapper. For example, a result of 0 returns
        // null and no wrapper is made.
        return stream.value != 0 ? Factories.CallVideoStreamFactory(stream.value, true) : null;
    }

    /**
     * Why the state changed, if the native side says.
     */
    public String getMessage() {
        Out<String> message = new Out<>();
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_video_stream_state_changed_event_args_get_message(handle, message));
        // The string is returned exactly as the native side wrote it into the Out.
        return message.value;
    }

    @Override
    protected void finalize() {
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_video_stream_state_changed_event_args_release(handle));
        handle = 0;
    }
}
