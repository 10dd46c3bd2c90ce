/*
 * Wraps native lowered-hand event arguments by handle. Wrappers come from getInstance through
 * ProjectedObjectCache, and each holds one native reference that finalize releases.
 */
package com.azure.android.communication.calling;

/**
 * Arguments of a lowered hand.
 */
public final class LoweredHandChangedEvent {
    long handle;

    LoweredHandChangedEvent(long handle, boolean adopt) {
        this.handle = handle;
        if (!adopt) {
            NativeLibrary.sam_lowered_hand_changed_event_args_addref(this.handle);
        }
        ProjectedObjectCache.add(this, this.handle);
    }

    static LoweredHandChangedEvent getInstance(long handle, boolean adopt) {
        if (adopt) {
            // The adopted reference belongs to whichever wrapper ends up owning the handle. On a
            // cache hit the existing wrapper already has one, so this reference is released.
            return ProjectedObjectCache.getOrCreate(handle, ModelClass.LoweredHandChangedEvent, LoweredHandChangedEvent.class, true, new ProjectedObjectCacheListener() {
                @Override
                public void onCacheHit() {
                    NativeLibrary.sam_lowered_hand_changed_event_args_release(handle);
                }
            });
        }
        // Non-adopted handles get their reference from addref in the constructor, so no release is
        // needed here.
        return ProjectedObjectCache.getOrCreate(handle, ModelClass.LoweredHandChangedEvent, LoweredHandChangedEvent.class, false);
    }

    @Override
    protected void finalize() {
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_lowered_hand_changed_event_args_release(handle));
        handle = 0;
    }
}
