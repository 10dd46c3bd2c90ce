/*
 * Wraps a native raised-hand record in a Java object that reads its participant and order on
 * demand. getInstance goes through ProjectedObjectCache so that one cookie maps to one wrapper.
 * The constructor registers the wrapper in that cache, and finalize gives back the native
 * reference. Each getter calls the native library with an Out holder, checks the returned status,
 * then reads the holder.
 */
package com.azure.android.communication.calling;

import com.azure.android.communication.common.CommunicationIdentifier;

public final class RaisedHand {
    static RaisedHand getInstance(long cookie, boolean addRef) {
        // With addRef true, a cache hit triggers the listener, which releases the cookie once;
        // with false, no release is made on a hit.
        return addRef
                ? ProjectedObjectCache.getOrCreate(
                        cookie,
                        ModelClass.RaisedHand,
                        RaisedHand.class,
                        true,
                        new ProjectedObjectCacheListener() {
                            @Override
                            public void onCacheHit() {
                                NativeLibrary.sam_raised_hand_release(cookie);
                            }
                        }
                )
                : ProjectedObjectCache.getOrCreate(
                        cookie,
                        ModelClass.RaisedHand,
                        RaisedHand.class,
                        false
                );
    }

    long handle;

    RaisedHand(long handle, boolean shouldAddRef) {
        this.handle = handle;
        // When shouldAddRef is false, the wrapper takes its own native reference; when it is true,
        // the wrapper adopts the reference the caller passed.
        if (!shouldAddRef) {
            NativeLibrary.sam_raised_hand_addref(this.handle);
        }
        ProjectedObjectCache.add(this, this.handle);
    }

    @Override
    protected void finalize() {
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_raised_hand_release(handle));
        this.handle = 0;
    }

    long getHandle() {
        return handle;
    }

    /**
     * Gets an identifier that suggests who raised their hand.
     *
     * @return An identifier that suggests who raised their hand.
     */
    public CommunicationIdentifier getIdentifier() {
        // Converts the participant string read from native code into an identifier.
        return IdentifierHelpers.from(getParticipant());
    }

    private String getParticipant() {
        Out<String> participantOut = new Out<>();
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_raised_hand_get_participant(handle, participantOut));
        String naTag = participantOut.value;
        return naTag;
    }

    /**
     * Gets the order number in which the hand is raised.
     *
     * @return The order number in which the hand is raised.
     */
    public int getOrder() {
        Out<Integer> orderOut = new Out<>();
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_raised_hand_get_order(handle, orderOut));
        int order = orderOut.value;
        return order;
    }
}
