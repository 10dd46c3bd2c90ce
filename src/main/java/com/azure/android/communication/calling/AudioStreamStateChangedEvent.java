/*
 * Wraps the native arguments of an audio stream state change, as passed to
 * AudioStreamStateChangedListener. getInstance maps a handle to one wrapper through
 * ProjectedObjectCache, and finalize drops the native reference the wrapper holds.
 */
package com.azure.android.communication.calling;

/**
 * Arguments of an audio stream state change.
 */
public final class AudioStreamStateChangedEvent {
    long handle;

    AudioStreamStateChangedEvent(long handle, boolean adopt) {
        this.handle = handle;
        // Without adopt the handle is shared, so a reference is added to balance the release in
        // finalize.
        if (!adopt) {
            NativeLibrary.sam_audio_stream_state_changed_event_args_addref(this.handle);
        }
        ProjectedObjectCache.add(this, this.handle);
    }

    static AudioStreamStateChangedEvent getInstance(long handle, boolean adopt) {
        // When adopting, onCacheHit releases the handed-over reference if a cached wrapper is
        // returned.
        if (adopt) {
            return ProjectedObjectCache.getOrCreate(handle, ModelClass.AudioStreamStateChangedEvent, AudioStreamStateChangedEvent.class, true, new ProjectedObjectCacheListener() {
                @Override
                public void onCacheHit() {
                    NativeLibrary.sam_audio_stream_state_changed_event_args_release(handle);
                }
            });
        }
        return ProjectedObjectCache.getOrCreate(handle, ModelClass.AudioStreamStateChangedEvent, AudioStreamStateChangedEvent.class, false);
    }

    @Override
    protected void finalize() {
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_audio_stream_state_changed_event_args_release(handle));
        handle = 0;
    }
}
