/*
 * Locator for a room call, built on JoinMeetingLocator. Its handle and reference counting are
 * those of the base locator.
 */
package com.azure.android.communication.calling;

/**
 * Locator of a room call.
 */
public final class RoomCallLocator extends JoinMeetingLocator {
    RoomCallLocator(long handle, boolean adopt) {
        super(handle, adopt);
    }

    static RoomCallLocator getInstance(long handle, boolean adopt) {
        if (adopt) {
            return ProjectedObjectCache.getOrCreate(handle, ModelClass.RoomCallLocator, RoomCallLocator.class, true, new ProjectedObjectCacheListener() {
                @Override
                public void onCacheHit() {
                    // The handle is counted as a base join-meeting locator, so a surplus adopted
                    // reference on a cache hit is released with the base release call.
                    NativeLibrary.sam_join_meeting_locator_release(handle);
                }
            });
        }
        return ProjectedObjectCache.getOrCreate(handle, ModelClass.RoomCallLocator, RoomCallLocator.class, false);
    }
}
