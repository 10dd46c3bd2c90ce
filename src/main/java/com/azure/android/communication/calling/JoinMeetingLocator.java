/*
 * Base for meeting locators, holding one native join-meeting-locator reference per wrapper.
 * Subclasses share its handle, addref and release.
 */
package com.azure.android.communication.calling;

/**
 * Base of the locators of a meeting to join.
 */
public abstract class JoinMeetingLocator {
    long handle;

    /**
     * Subclass constructors pass through here, so every locator type counts its reference with the
     * same base addref and release calls.
     */
    JoinMeetingLocator(long handle, boolean adopt) {
        this.handle = handle;
        if (!adopt) {
            NativeLibrary.sam_join_meeting_locator_addref(this.handle);
        }
        ProjectedObjectCache.add(this, this.handle);
    }

    long getHandle() {
        return handle;
    }

    @Override
    protected void finalize() {
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_join_meeting_locator_release(handle));
        handle = 0;
    }
}
