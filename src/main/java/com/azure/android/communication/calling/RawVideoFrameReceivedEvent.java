/*
 * Wraps the native argument object of a raw-video-frame-received event, giving access to the frame
 * and the id of the stream it came from. The constructor takes its own reference on the handle
 * unless the caller already owns one, then registers the object in ProjectedObjectCache; finalize
 * releases that reference and zeroes handle.
 */
package com.azure.android.communication.calling;

public final class RawVideoFrameReceivedEvent {
    long handle;

    RawVideoFrameReceivedEvent(final long cookie, final boolean ownCookie) {
        this.handle = cookie;
        // A borrowed cookie gets an addref here, so the single release in finalize balances both
        // owned and borrowed cookies.
        if (!ownCookie) {
            NativeLibrary.sam_raw_video_frame_received_event_args_addref(this.handle);
        }

        ProjectedObjectCache.add(this, this.handle);
    }

    static RawVideoFrameReceivedEvent getInstance(final long cookie, final boolean ownCookie) {
        // An owned cookie is released by the listener on a cache hit, since the cached instance
        // already holds its own reference.
        if (ownCookie) {
            return ProjectedObjectCache.getOrCreate(
                cookie,
                ModelClass.RawVideoFrameReceivedEvent,
                RawVideoFrameReceivedEvent.class,
                true,
                new ProjectedObjectCacheListener() {
                @Override
                public void onCacheHit() {
                    NativeLibrary.sam_raw_video_frame_received_event_args_release(cookie);
                }
            });
        } else {
            return ProjectedObjectCache.getOrCreate(
                cookie,
                ModelClass.RawVideoFrameReceivedEvent,
                RawVideoFrameReceivedEvent.class,
                false);
        }
    }

    @Override
    protected void finalize() {

        Status releaseResult =
            NativeLibrary.sam_raw_video_frame_received_event_args_release(
                handle);
    
        NativeLibraryHelpers.checkStatus(
            handle,
            releaseResult);
    
        handle = 0;
    }

    public RawVideoFrame getFrame() {
        final Out<Long> frameOut = new Out<Long>();
        final Status publicGetFrameResult =
            NativeLibrary.sam_raw_video_frame_received_event_args_get_frame(
                handle,
                frameOut);

        NativeLibraryHelpers.checkStatus(
            handle,
            publicGetFrameResult);

        // A zero frame handle means no frame and gives null; any other value is wrapped by the
        // factory as an owned reference.
        return frameOut.value != 0 ?
            Factories.RawVideoFrameFactory(frameOut.value, true) :
            null;
    }

    long getHandle() {
        return handle;
    }

    /** Stream id of this video frame source */
    public int getVideoStreamId() {
        final Out<Integer> videoStreamIdOut = new Out<Integer>();
        final Status publicGetVideoStreamIdResult =
            NativeLibrary.sam_raw_video_frame_received_event_args_get_video_stream_id(
                handle,
                videoStreamIdOut);

        NativeLibraryHelpers.checkStatus(
            handle,
            publicGetVideoStreamIdResult);

        // The stream id is read through an out parameter and returned only after checkStatus has
        // seen the native status.
        return videoStreamIdOut.value;
    }
}
