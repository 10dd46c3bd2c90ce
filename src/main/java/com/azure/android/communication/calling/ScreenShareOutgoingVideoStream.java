/*
 * Screen-share outgoing video stream built on RawOutgoingVideoStream. getInstance resolves handles
 * through ProjectedObjectCache, and the extra constructor ignores restoreHandlers.
 */
package com.azure.android.communication.calling;

/**
 * Outgoing video stream that shares the screen.
 */
public final class ScreenShareOutgoingVideoStream extends RawOutgoingVideoStream {
    ScreenShareOutgoingVideoStream(long handle, boolean adopt) {
        super(handle, adopt);
    }

    ScreenShareOutgoingVideoStream(long handle, boolean adopt, boolean restoreHandlers) {
        // no listeners of its own to restore
        this(handle, adopt);
    }

    static ScreenShareOutgoingVideoStream getInstance(long handle, boolean adopt) {
        if (adopt) {
            return ProjectedObjectCache.getOrCreate(handle, ModelClass.ScreenShareOutgoingVideoStream, ScreenShareOutgoingVideoStream.class, true, new ProjectedObjectCacheListener() {
                @Override
                public void onCacheHit() {
                    // References for this type are counted as call video streams. A surplus
                    // adopted reference on a cache hit therefore goes back through the call video
                    // stream release.
                    NativeLibrary.sam_call_video_stream_release(handle);
                }
            });
        }
        return ProjectedObjectCache.getOrCreate(handle, ModelClass.ScreenShareOutgoingVideoStream, ScreenShareOutgoingVideoStream.class, false);
    }
}
