/*
 * Wraps a native participants-updated event and exposes the participants added to and removed from
 * the call as lists. Both getters read an array of native handles, wrap each as a
 * RemoteParticipant with addRef true, and return an unmodifiable list built anew on every call.
 * The handle holds one native reference, released in finalize.
 */
package com.azure.android.communication.calling;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Information about recently added or removed participants for the call.
 *
 */
public final class ParticipantsUpdatedEvent {
    /** @hidden */
    long handle;

    /** @hidden */
    ParticipantsUpdatedEvent(final long handle, boolean addRef) {
        this.handle = handle;
        if (!addRef) {
            // With addRef false the constructor takes its own native reference, balanced by the
            // release in finalize.
            NativeLibrary.sam_participants_updated_event_args_addref(this.handle);
        }
    
        ProjectedObjectCache.add(this, this.handle);
    }

    /** @hidden */
    static ParticipantsUpdatedEvent getInstance(long handle, boolean addRef) {
        final long cookie = handle;
        if (addRef) {
            // onCacheHit releases the incoming handle's reference when the cache already holds a
            // wrapper for it.
            return ProjectedObjectCache.<ParticipantsUpdatedEvent>getOrCreate(cookie, ModelClass.ParticipantsUpdatedEvent, ParticipantsUpdatedEvent.class, true, new ProjectedObjectCacheListener() {
                @Override
                public void onCacheHit() {
                    NativeLibrary.sam_participants_updated_event_args_release(cookie);
                }
            });
        }
        else {
            return ProjectedObjectCache.<ParticipantsUpdatedEvent>getOrCreate(cookie, ModelClass.ParticipantsUpdatedEvent, ParticipantsUpdatedEvent.class, false);
        }
    }
    
    /** @hidden */
    @Override
    protected void finalize() {
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_participants_updated_event_args_release(this.handle));
        this.handle = 0;
    }
    
    /**
     * A list of participants who have recently been added to the call.
     */
    public List<RemoteParticipant> getAddedParticipants() {
        Out<long[]> outLongArray = new Out<long[]>();
        Out<Integer> outLongArrayCount = new Out<Integer>();
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_participants_updated_event_args_get_added_participants(this.handle, outLongArray, outLongArrayCount));
        ArrayList<RemoteParticipant> value = new ArrayList<RemoteParticipant>();
        // Example: a native array of three handles gives a three-element list in the same order;
        // an empty array gives an empty list.
        for (long outLong : outLongArray.value) {
            value.add(RemoteParticipant.getInstance(outLong, true));
        }
        // The list cannot be modified, and later calls return new lists rather than this one.
        return Collections.unmodifiableList(value);
    }

    /** @hidden */
    long getHandle() {
        return this.handle;
    }

    /**
     * A list of participants who have recently been removed from the call.
     */
    public List<RemoteParticipant> getRemovedParticipants() {
        Out<long[]> outLongArray = new Out<long[]>();
        Out<Integer> outLongArrayCount = new Out<Integer>();
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_participants_updated_event_args_get_removed_participants(this.handle, outLongArray, outLongArrayCount));
        ArrayList<RemoteParticipant> value = new ArrayList<RemoteParticipant>();
        // Same conversion as getAddedParticipants, applied to the removed handles.
        for (long outLong : outLongArray.value) {
            value.add(RemoteParticipant.getInstance(outLong, true));
        }
        return Collections.unmodifiableList(value);
    }
}
