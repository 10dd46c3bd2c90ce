/*
 * Wraps native arguments for a change in a remote participant's video streams. getInstance
 * resolves the handle through ProjectedObjectCache, with one native reference per wrapper.
 */
package com.azure.android.communication.calling;

/**
 * Arguments of a change of the video streams of a remote participant.
 */
public final class RemoteVideoStreamsEvent {
    long handle;

    RemoteVideoStreamsEvent(long handle, boolean adopt) {
        this.handle = handle;
        if (!adopt) {
            NativeLibrary.sam_remote_video_streams_event_args_addref(this.handle);
        }
        ProjectedObjectCache.add(this, this.handle);
    }

    static RemoteVideoStreamsEvent getInstance(long handle, boolean adopt) {
        if (adopt) {
            // An adopted handle already carries a counted reference. If a wrapper is cached for
            // it, that reference is released so the count stays at one.
            return ProjectedObjectCache.getOrCreate(handle, ModelClass.RemoteVideoStreamsEvent, RemoteVideoStreamsEvent.class, true, new ProjectedObjectCacheListener() {
                @Override
                public void onCacheHit() {
                    NativeLibrary.sam_remote_video_streams_event_args_release(handle);
                }
            });
        }
        // In the non-adopting path the constructor's addref supplies the reference, so nothing is
        // released on a hit.
        return ProjectedObjectCache.getOrCreate(handle, ModelClass.RemoteVideoStreamsEvent, RemoteVideoStreamsEvent.class, false);
    }

    @Override
    protected void finalize() {
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_remote_video_streams_event_args_release(handle));
        handle = 0;
    }
}
