/*
 * Wraps native arguments for a change in a call's local video streams. getInstance looks the
 * handle up in ProjectedObjectCache and keeps the native reference count at one per wrapper.
 */
package com.azure.android.communication.calling;

/**
 * Arguments of a change of the local video streams of a call.
 */
public final class LocalVideoStreamsUpdatedEvent {
    long handle;

    LocalVideoStreamsUpdatedEvent(long handle, boolean adopt) {
        this.handle = handle;
        if (!adopt) {
            NativeLibrary.sam_local_video_streams_updated_event_args_addref(this.handle);
        }
        ProjectedObjectCache.add(this, this.handle);
    }

    static LocalVideoStreamsUpdatedEvent getInstance(long handle, boolean adopt) {
        if (adopt) {
            // When the caller hands over a reference (adopt true) and a wrapper for the handle is
            // already cached, that reference would be surplus, so the listener releases it.
            return ProjectedObjectCache.getOrCreate(handle, ModelClass.LocalVideoStreamsUpdatedEvent, LocalVideoStreamsUpdatedEvent.class, true, new ProjectedObjectCacheListener() {
                @Override
                public void onCacheHit() {
                    NativeLibrary.sam_local_video_streams_updated_event_args_release(handle);
                }
            });
        }
        // With adopt false a newly built wrapper calls addref itself, so a cache hit leaves the
        // count untouched.
        return ProjectedObjectCache.getOrCreate(handle, ModelClass.LocalVideoStreamsUpdatedEvent, LocalVideoStreamsUpdatedEvent.class, false);
    }

    @Override
    protected void finalize() {
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_local_video_streams_updated_event_args_release(handle));
        handle = 0;
    }
}
