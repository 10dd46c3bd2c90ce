/*
 * Wraps a native dominant-speakers snapshot, and each wrapper holds one native reference that
 * finalize releases. Speakers are read as an array of participant handles, wrapped as
 * RemoteParticipant objects, then reduced to their identifiers. The last-update time is read as a
 * millisecond Date.
 */
package com.azure.android.communication.calling;

import com.azure.android.communication.common.CommunicationIdentifier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * DominantSpeakers information of the remote participants.
 */
public final class DominantSpeakersInfo {
    long handle;

    DominantSpeakersInfo(final long handle,
                         final boolean addReference) {
        this.handle = handle;
        // When addReference is false, the constructor takes its own native reference. When it is
        // true, the reference arriving with the handle is kept. Either way, the single release in
        // finalize balances it.
        if (!addReference) {
            NativeLibrary.sam_dominant_speakers_info_addref(handle);
        }

        ProjectedObjectCache.add(this, this.handle);
    }

    static DominantSpeakersInfo getInstance(final long handle,
                                            final boolean addReference) {

        DominantSpeakersInfo returnValue;

        // Same cache rule as the feature class: only the true branch registers a listener that
        // releases handle on onCacheHit.
        if (addReference) {
            ProjectedObjectCacheListener cacheListener = new ProjectedObjectCacheListener() {
                @Override
                public void onCacheHit() {
                    NativeLibrary.sam_dominant_speakers_info_release(handle);
                }
            };

            returnValue = ProjectedObjectCache.getOrCreate(handle, ModelClass.DominantSpeakersInfo,
                    DominantSpeakersInfo.class, true, cacheListener);
        } else {
            returnValue = ProjectedObjectCache.getOrCreate(handle, ModelClass.DominantSpeakersInfo,
                    DominantSpeakersInfo.class, false);
        }

        return returnValue;
    }

    /**
     * The loop is bounded by the array's length, not by speakersSize. Each element is wrapped with
     * addReference true, and the returned list cannot be modified.
     */
    private List<RemoteParticipant> getSpeakersInternal() {

        Out<long[]> speakers = new Out<long[]>();
        Out<Integer> speakersSize = new Out<Integer>();
        NativeLibraryHelpers.checkStatus(
                this.handle,
                NativeLibrary.sam_dominant_speakers_info_get_speakers_internal(
                        this.handle, speakers, speakersSize));

        List<RemoteParticipant> outSpeakers = new ArrayList<RemoteParticipant>();
        for (int i = 0; i < speakers.value.length; i++) {
            outSpeakers.add(RemoteParticipant.getInstance(speakers.value[i], true));
        }
        return Collections.unmodifiableList(outSpeakers);
    }

    @Override
    protected void finalize() {
        NativeLibraryHelpers.checkStatus(
                this.handle,
                NativeLibrary.sam_dominant_speakers_info_release(handle));
        // Zeroing the handle marks the wrapper as released once the native release call has run.
        this.handle = 0;
    }

    long getHandle() {
        return this.handle;
    }

    /**
     * Date(long) reads the native value as milliseconds since the epoch, so a value of 1500 gives
     * 1.5 seconds past it.
     */
    public Date getLastUpdatedAt() {
        Out<Long> lastUpdatedAt = new Out<Long>();
        NativeLibraryHelpers.checkStatus(
                this.handle,
                NativeLibrary.sam_dominant_speakers_info_get_last_updated_at(
                        this.handle, lastUpdatedAt));

        // a zero timestamp maps to the largest representable Date
        return (lastUpdatedAt.value == 0) ? new Date(Long.MAX_VALUE) : new Date(lastUpdatedAt.value);
    }

    /**
     * The latest date-time list of CommunicationIdentifier detected as dominant speakers.
     * If dominant speakers are not detected this would be empty.
     */
    public List<CommunicationIdentifier> getSpeakers() {

        List<RemoteParticipant> dominantSpeakers = getSpeakersInternal();
        List<CommunicationIdentifier> outDominantSpeakers = new ArrayList<CommunicationIdentifier>();
        for (RemoteParticipant dominantSpeaker : dominantSpeakers) {
            outDominantSpeakers.add(dominantSpeaker.getIdentifier());
        }

        // Order follows the native array. Unlike getSpeakersInternal's result, this ArrayList can
        // be modified by the caller.
        return outDominantSpeakers;
    }
}
