/*
 * Wraps the native arguments of a change to a call agent's calls, as given to
 * CallsUpdatedListener. getInstance maps a handle to one wrapper through ProjectedObjectCache, and
 * finalize releases the reference.
 */
package com.azure.android.communication.calling;

/**
 * Arguments of a change of the calls of a call agent.
 */
public final class CallsUpdatedEvent {
    long handle;

    CallsUpdatedEvent(long handle, boolean adopt) {
        this.handle = handle;
        // Without adopt the handle is shared, so a reference is added to match the release in
        // finalize.
        if (!adopt) {
            NativeLibrary.sam_calls_updated_event_args_addref(this.handle);
        }
        ProjectedObjectCache.add(this, this.handle);
    }

    static CallsUpdatedEvent getInstance(long handle, boolean adopt) {
        if (adopt) {
            // With adopt, onCacheHit releases the handed-over reference when a cached wrapper is
            // returned.
            return ProjectedObjectCache.getOrCreate(handle, ModelClass.CallsUpdatedEvent, CallsUpdatedEvent.class, true, new ProjectedObjectCacheListener() {
                @Override
                public void onCacheHit() {
                    NativeLibrary.sam_calls_updated_event_args_release(handle);
                }
            });
        }
        return ProjectedObjectCache.getOrCreate(handle, ModelClass.CallsUpdatedEvent, CallsUpdatedEvent.class, false);
    }

    @Override
    protected void finalize() {
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_calls_updated_event_args_release(handle));
        handle = 0;
    }
}
