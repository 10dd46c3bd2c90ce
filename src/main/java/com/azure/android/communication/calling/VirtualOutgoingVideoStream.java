/*
 * Outgoing video stream whose frames the app supplies, built on RawOutgoingVideoStream.
 * getInstance goes through ProjectedObjectCache, and the restoreHandlers constructor delegates
 * because the class keeps no listeners.
 */
package com.azure.android.communication.calling;

/**
 * Outgoing video stream whose frames the app sends.
 */
public final class VirtualOutgoingVideoStream extends RawOutgoingVideoStream {
    VirtualOutgoingVideoStream(long handle, boolean adopt) {
        super(handle, adopt);
    }

    VirtualOutgoingVideoStream(long handle, boolean adopt, boolean restoreHandlers) {
        // no listeners of its own to restore
        this(handle, adopt);
    }

    static VirtualOutgoingVideoStream getInstance(long handle, boolean adopt) {
        if (adopt) {
            return ProjectedObjectCache.getOrCreate(handle, ModelClass.VirtualOutgoingVideoStream, VirtualOutgoingVideoStream.class, true, new ProjectedObjectCacheListener() {
                @Override
                public void onCacheHit() {
                    // This handle is counted as a call video stream, so a surplus adopted
                    // reference on a cache hit is released through the call video stream release.
                    NativeLibrary.sam_call_video_stream_release(handle);
                }
            });
        }
        return ProjectedObjectCache.getOrCreate(handle, ModelClass.VirtualOutgoingVideoStream, VirtualOutgoingVideoStream.class, false);
    }
}
