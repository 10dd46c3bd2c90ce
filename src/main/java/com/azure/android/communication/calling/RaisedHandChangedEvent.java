/*
 * Wraps a native raised-hand event argument so that listeners can learn which participant raised a
 * hand. getInstance maps a cookie to a single cached wrapper. The constructor registers the
 * wrapper in ProjectedObjectCache, and finalize releases the native reference and zeros the
 * handle. getIdentifier reads the participant string through an Out holder, checks the status,
 * then converts the string with IdentifierHelpers.
 */
package com.azure.android.communication.calling;

import com.azure.android.communication.common.CommunicationIdentifier;

/**
 * A RaisedHand event.
 */
public final class RaisedHandChangedEvent {
    static RaisedHandChangedEvent getInstance(long cookie, boolean addRef) {
        // On a cache hit with addRef true, the listener releases the cookie once; the false branch
        // makes no release call.
        return addRef
                ? ProjectedObjectCache.getOrCreate(
                cookie,
                ModelClass.RaisedHandChangedEvent,
                RaisedHandChangedEvent.class,
                true,
                new ProjectedObjectCacheListener() {
                    @Override
                    public void onCacheHit() {
                        NativeLibrary.sam_raised_hand_changed_event_args_release(cookie);
                    }
                }
        )
                : ProjectedObjectCache.getOrCreate(
                cookie,
                ModelClass.RaisedHandChangedEvent,
                RaisedHandChangedEvent.class,
                false
        );
    }

    long handle;

    RaisedHandChangedEvent(long handle, boolean shouldAddRef) {
        this.handle = handle;
        // When shouldAddRef is false, the wrapper adds its own native reference, which finalize
        // later releases.
        if (!shouldAddRef) {
            NativeLibrary.sam_raised_hand_changed_event_args_addref(this.handle);
        }
        ProjectedObjectCache.add(this, this.handle);
    }

    @Override
    protected void finalize() {
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_raised_hand_changed_event_args_release(handle));
        this.handle = 0;
    }

    long getHandle() {
        return handle;
    }

    /**
     * Get an identifier that suggests who raised hand.
     *
     * @return An identifier that suggests who raised hand
     */
    public CommunicationIdentifier getIdentifier() {
        return IdentifierHelpers.from(getParticipant());
    }

    private String getParticipant() {
        Out<String> participantOut = new Out<>();
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_raised_hand_changed_event_args_get_participant(handle, participantOut));
        String naTag = participantOut.value;
        return naTag;
    }
}
