/*
 * Locator of a group call. The JoinMeetingLocator constructor holds the reference, and getInstance
 * returns the cached wrapper for a handle.
 */
package com.azure.android.communication.calling;

/**
 * Locator of a group call.
 */
public final class GroupCallLocator extends JoinMeetingLocator {
    GroupCallLocator(long handle, boolean adopt) {
        super(handle, adopt);
    }

    static GroupCallLocator getInstance(long handle, boolean adopt) {
        if (adopt) {
            return ProjectedObjectCache.getOrCreate(handle, ModelClass.GroupCallLocator, GroupCallLocator.class, true, new ProjectedObjectCacheListener() {
                @Override
                public void onCacheHit() {
                    // Releases through the join-meeting-locator entry point, because the reference
                    // is held by the JoinMeetingLocator base.
                    NativeLibrary.sam_join_meeting_locator_release(handle);
                }
            });
        }
        return ProjectedObjectCache.getOrCreate(handle, ModelClass.GroupCallLocator, GroupCallLocator.class, false);
    }
}
