/*
 * Wraps a native video-options object that carries a set of local video streams. The public
 * constructor builds one from LocalVideoStream wrappers by passing their native handles to native
 * code. getLocalVideoStreams maps the stored handles back to LocalVideoStream wrappers. Each
 * instance holds one native reference, registered with ProjectedObjectCache and released in
 * finalize.
 */
package com.azure.android.communication.calling;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Deprecated
public final class VideoOptions {
    static {
        // Loads the native libraries when the class is initialized, before any constructor or
        // getter makes a native call.
        CallClient.loadNativeLibraries();
    }

    VideoOptions(long cookie, boolean cookieOwnership) {
        if (cookieOwnership) {
            handle = cookie;
        } else {
            handle = cookie;
            NativeLibrary.sam_video_options_addref(handle);
        }

        ProjectedObjectCache.add(this, handle);
    }

    static VideoOptions getInstance(long cookie, boolean cookieOwnership) {
        if (cookieOwnership) {
            return ProjectedObjectCache.getOrCreate(cookie, ModelClass.VideoOptions, VideoOptions.class, true, new ProjectedObjectCacheListener() {
                @Override
                public void onCacheHit() {
                    NativeLibrary.sam_video_options_release(cookie);
                }
            });
        } else {
            return ProjectedObjectCache.getOrCreate(cookie, ModelClass.VideoOptions, VideoOptions.class, false);
        }
    }

    @Override
    protected void finalize() {
        Status status = NativeLibrary.sam_video_options_release(handle);
        NativeLibraryHelpers.checkStatus(handle, status);
        handle = 0;
    }

    long getHandle() {
        return handle;
    }

    public List<LocalVideoStream> getLocalVideoStreams() {
        Out<long[]> local_video_streams = new Out<long[]>();
        Out<Integer> local_video_streams_length = new Out<Integer>();
        // Each returned handle is wrapped with ownership true, so its reference passes to
        // LocalVideoStream.getInstance; callers get an unmodifiable list.
        Status status = NativeLibrary.sam_video_options_get_local_video_streams(handle, local_video_streams, local_video_streams_length);
        NativeLibraryHelpers.checkStatus(handle, status);
        ArrayList<LocalVideoStream> result_list = new ArrayList<LocalVideoStream>();
        long[] array = local_video_streams.value;
        for (int i = 0; i < array.length; i++) {
            LocalVideoStream local_video_stream = LocalVideoStream.getInstance(array[i], true);
            result_list.add(local_video_stream);
        }
        return Collections.unmodifiableList(result_list);
    }

    public VideoOptions(LocalVideoStream[] local_video_streams) {
        // An empty array or a null first element is rejected with
        // INVALID_LOCAL_VIDEO_STREAM_FOR_VIDEO_OPTIONS before any native call is made.
        if (local_video_streams.length == 0 || local_video_streams[0] == null) {
            throw new CallingCommunicationException(CallingCommunicationErrors.INVALID_LOCAL_VIDEO_STREAM_FOR_VIDEO_OPTIONS);
        }
        long[] input_array_local_video_streams = new long[local_video_streams.length];
        for (int i = 0; i < local_video_streams.length; i++) {
            // Only the native handles cross to native code; for example, two streams become a
            // two-element long array.
            input_array_local_video_streams[i] = local_video_streams[i].handle;
        }
        Out<Long> cookie = new Out<Long>();
        Status status = NativeLibrary.sam_video_options_create_local_video_streams(input_array_local_video_streams, local_video_streams.length, cookie);
        // The handle is stored before checkStatus so that a failure is reported against the handle
        // native code returned, and cache registration comes after the status check.
        handle = cookie.value;
        NativeLibraryHelpers.checkStatus(handle, status);
        ProjectedObjectCache.add(this, handle);
    }

    long handle;
}
