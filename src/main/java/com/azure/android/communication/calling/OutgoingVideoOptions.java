/*
 * Holds the list of video streams to send, stored in a native options object.
 * setOutgoingVideoStreams copies any Iterable into an array, and the private helper turns it into
 * native handles in the same order. getStreams reads the handles back and wraps each one through
 * the factory into an unmodifiable list. Setters return this for chaining.
 */
package com.azure.android.communication.calling;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Your options for when starting a call or joining a meeting.
 *
 */
public final class OutgoingVideoOptions {
    /** @hidden */
    long handle;
    
    static {
        // The native libraries are loaded when the class initializes, so the public constructor's
        // create call can reach them.
        CallClient.loadNativeLibraries();
    }

    /** @hidden */
    OutgoingVideoOptions(final long handle, boolean addRef) {
        this.handle = handle;
        if (!addRef) {
            NativeLibrary.sam_outgoing_video_options_addref(this.handle);
        }
    
        ProjectedObjectCache.add(this, this.handle);
    }

    /** @hidden */
    static OutgoingVideoOptions getInstance(long handle, boolean addRef) {
        final long cookie = handle;
        if (addRef) {
            return ProjectedObjectCache.<OutgoingVideoOptions>getOrCreate(cookie, ModelClass.OutgoingVideoOptions, OutgoingVideoOptions.class, true, new ProjectedObjectCacheListener() {
                @Override
                public void onCacheHit() {
                    NativeLibrary.sam_outgoing_video_options_release(cookie);
                }
            });
        }
        else {
            return ProjectedObjectCache.<OutgoingVideoOptions>getOrCreate(cookie, ModelClass.OutgoingVideoOptions, OutgoingVideoOptions.class, false);
        }
    }
    

    /** @hidden */
    private void setOutgoingVideoStreamsInternal(OutgoingVideoStream[] value) {
        // Example: two streams give a long array of two handles in input order, passed with length
        // 2. An empty input passes an empty array and length 0. A null element throws
        // NullPointerException when its handle is read.
        long[] handles = new long[value.length];
        for (int i = 0; i < value.length; i++) {
            handles[i] = value[i].handle;
        }

        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_outgoing_video_options_set_outgoing_video_streams_internal(this.handle, handles, value.length));
    }

    /** @hidden */
    @Override
    protected void finalize() {
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_outgoing_video_options_release(this.handle));
        this.handle = 0;
    }

    /** @hidden */
    long getHandle() {
        return this.handle;
    };

    /**
     * The streams for all video streams that the SDK will send.
     */
    public List<OutgoingVideoStream> getStreams() {
        Out<long[]> outLongArray = new Out<long[]>();
        Out<Integer> outLongArrayCount = new Out<Integer>();
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_outgoing_video_options_get_streams(this.handle, outLongArray, outLongArrayCount));
        ArrayList<OutgoingVideoStream> value = new ArrayList<OutgoingVideoStream>();
        // Each call builds a new list of wrappers from the returned handles, wrapping each with
        // true. Trying to change the returned list throws UnsupportedOperationException.
        for (long outLong : outLongArray.value) {
            value.add(Factories.OutgoingVideoStreamFactory(outLong, true));
        }
        return Collections.unmodifiableList(value);
    }
    
    /**
     * The streams for all video streams that the SDK will send.
     */
    public OutgoingVideoOptions setOutgoingVideoStreams(Iterable<OutgoingVideoStream> value) {
        // The Iterable is walked once into a list so its size is known before the array is built.
        ArrayList<OutgoingVideoStream> marshalledValue = new ArrayList<OutgoingVideoStream>();
        for (OutgoingVideoStream element : value) {
            marshalledValue.add(element);
        }
        setOutgoingVideoStreamsInternal(marshalledValue.toArray(new OutgoingVideoStream[marshalledValue.size()]));
        return this;
    }
    
    /**
     * Creates default options.
     */
    public OutgoingVideoOptions() {
        Out<Long> out = new Out<Long>();
        Status status = NativeLibrary.sam_outgoing_video_options_create(out);
        // As in the audio options, the handle is assigned inside the argument list and then
        // cached, with no separate addref.
        NativeLibraryHelpers.checkStatus(this.handle = out.value, status);
        ProjectedObjectCache.add(this, this.handle);
    }
}
