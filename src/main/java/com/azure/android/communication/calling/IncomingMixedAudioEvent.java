/*
 * Wraps native mixed incoming audio event arguments by handle. getInstance goes through
 * ProjectedObjectCache and balances native references, so each wrapper holds exactly one.
 */
package com.azure.android.communication.calling;

/**
 * Arguments of mixed incoming audio received.
 */
public final class IncomingMixedAudioEvent {
    long handle;

    IncomingMixedAudioEvent(long handle, boolean adopt) {
        this.handle = handle;
        if (!adopt) {
            NativeLibrary.sam_incoming_mixed_audio_event_args_addref(this.handle);
        }
        ProjectedObjectCache.add(this, this.handle);
    }

    static IncomingMixedAudioEvent getInstance(long handle, boolean adopt) {
        if (adopt) {
            // An adopted handle arrives with a reference already counted. If a cached wrapper is
            // hit instead, that extra reference is released, so two events for the same handle
            // still leave one reference.
            return ProjectedObjectCache.getOrCreate(handle, ModelClass.IncomingMixedAudioEvent, IncomingMixedAudioEvent.class, true, new ProjectedObjectCacheListener() {
                @Override
                public void onCacheHit() {
                    NativeLibrary.sam_incoming_mixed_audio_event_args_release(handle);
                }
            });
        }
        // The non-adopting path takes its reference through addref in the constructor, so nothing
        // is released on a hit.
        return ProjectedObjectCache.getOrCreate(handle, ModelClass.IncomingMixedAudioEvent, IncomingMixedAudioEvent.class, false);
    }

    @Override
    protected void finalize() {
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_incoming_mixed_audio_event_args_release(handle));
        handle = 0;
    }
}
