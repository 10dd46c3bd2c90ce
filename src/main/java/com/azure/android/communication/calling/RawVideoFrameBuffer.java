/*
 * Wraps a native raw video frame whose pixel data is held in a list of ByteBuffers, letting Java
 * code create such a frame, read its buffers and replace them. The public constructor calls Create
 * to get a new native handle and passes it to the base class as owned, while getInstance wraps an
 * existing handle through ProjectedObjectCache. Buffers cross the native boundary as a plain
 * ByteBuffer array, so getBuffers and setBuffers convert between that array and a List. Setters
 * return this so that calls can be chained.
 */
package com.azure.android.communication.calling;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class RawVideoFrameBuffer extends RawVideoFrame {
    RawVideoFrameBuffer(final long cookie, final boolean ownCookie) {
        super(cookie, ownCookie);
    }

    /**
     * Asks the native library for a new frame buffer through an out parameter and returns its
     * handle; checkStatus is given that handle together with the returned status.
     */
    static long Create() {
        final Out<Long> createFrameBufferOut = new Out<Long>();
        final Status publicCreateFrameBufferResult =
            NativeLibrary.sam_raw_video_frame_buffer_create(
                createFrameBufferOut);

        NativeLibraryHelpers.checkStatus(
            createFrameBufferOut.value,
            publicCreateFrameBufferResult);

        return createFrameBufferOut.value;
    }

    /**
     * When ownCookie is true the caller already holds a reference on cookie, so the cache gets a
     * listener that releases that reference on a cache hit, leaving only the reference the cached
     * projection keeps.
     */
    static RawVideoFrameBuffer getInstance(final long cookie, final boolean ownCookie) {
        if (ownCookie) {
            return ProjectedObjectCache.getOrCreate(
                cookie,
                ModelClass.RawVideoFrameBuffer,
                RawVideoFrameBuffer.class,
                true,
                new ProjectedObjectCacheListener() {
                @Override
                public void onCacheHit() {
                    NativeLibrary.sam_raw_video_frame_release(cookie);
                }
            });
        } else {
            return ProjectedObjectCache.getOrCreate(
                cookie,
                ModelClass.RawVideoFrameBuffer,
                RawVideoFrameBuffer.class,
                false);
        }
    }

    /**
     * Passes the buffers object to native code as it is, unlike setBuffers, which first builds a
     * ByteBuffer array from a List.
     */
    private RawVideoFrameBuffer setBuffersAndroid(final Object buffers) {
        Status setBuffersAndroidResult =
            NativeLibrary.sam_raw_video_frame_buffer_set_buffers_android(
                handle,
                buffers);

        NativeLibraryHelpers.checkStatus(
            handle,
            setBuffersAndroidResult);

        return this;
    }

    /**
     * Returns the native buffers object without a cast; getBuffers makes the same native call and
     * casts the result to a ByteBuffer array.
     */
    private Object getBuffersAndroid() {
        final Out<Object> buffersOut = new Out<Object>();
        final Status publicGetBuffersAndroidResult =
            NativeLibrary.sam_raw_video_frame_buffer_get_buffers_android(
                handle,
                buffersOut);

        NativeLibraryHelpers.checkStatus(
            handle,
            publicGetBuffersAndroidResult);

        return buffersOut.value;
    }

    /** Buffers that contains frame data */
    public List<ByteBuffer> getBuffers() {
        final Out<Object> buffersOut = new Out<Object>();
        final Status publicGetBuffersAndroidResult =
            NativeLibrary.sam_raw_video_frame_buffer_get_buffers_android(
                handle,
                buffersOut);

        NativeLibraryHelpers.checkStatus(
            handle,
            publicGetBuffersAndroidResult);

        // The native call returns an array, which is copied element by element into a new
        // ArrayList on each call, so adding or removing list entries does not reach the frame
        // unless the list is passed to setBuffers.
        final ByteBuffer[] buffers = (ByteBuffer[])buffersOut.value;
        final List<ByteBuffer> ret = new ArrayList<ByteBuffer>();
        for (int i = 0; i < buffers.length; i++) {
            ret.add(buffers[i]);
        }
        return ret;
    }

    @Override
    long getHandle() {
        return handle;
    }

    /** Buffers that contains frame data */
    public RawVideoFrameBuffer setBuffers(final List<ByteBuffer> buffers) {
        // Copies the list into an array of the same size, in the same order, because native code
        // takes a ByteBuffer array; an empty list gives an empty array.
        ByteBuffer[] buffers0Array = new ByteBuffer[buffers.size()];
        for (int i = 0; i < buffers.size(); i++) {
            buffers0Array[i] = buffers.get(i);
        }
        Status setBuffersAndroidResult =
            NativeLibrary.sam_raw_video_frame_buffer_set_buffers_android(
                handle,
                buffers0Array);

        NativeLibraryHelpers.checkStatus(
            handle,
            setBuffersAndroidResult);

        return this;
    }

    public RawVideoFrameBuffer() {
        // Create runs as the argument to super, so the native frame exists before the base class
        // wraps it, and true marks that handle as owned by this object.
        super(Create(), true);
    }

    /** Timestamp of this frame in ticks */
    @Override
    public RawVideoFrameBuffer setTimestampInTicks(final long timestampInTicks) {
        // Overrides only to narrow the return type, so a chained call can go on to setBuffers.
        super.setTimestampInTicks(timestampInTicks);
        return this;
    }

    /** Video format */
    @Override
    public RawVideoFrameBuffer setStreamFormat(final VideoStreamFormat streamFormat) {
        // Same narrowing as setTimestampInTicks: the base setter runs and this frame buffer is
        // returned.
        super.setStreamFormat(streamFormat);
        return this;
    }
}
