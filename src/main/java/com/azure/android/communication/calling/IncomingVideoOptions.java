/*
 * Wraps a reference-counted native incoming-video options object behind a long handle and exposes
 * its stream type through a chained getter and setter. Each wrapper holds one native reference,
 * which finalize gives back. It registers itself with ProjectedObjectCache under its handle, and
 * getInstance goes through that cache.
 */
package com.azure.android.communication.calling;

public final class IncomingVideoOptions {
    long handle;

    IncomingVideoOptions(long cookie, boolean adopt) {
        handle = cookie;
        // Without adopt the caller keeps its own reference, so the wrapper takes an extra one to
        // balance the single release in finalize.
        if (!adopt) {
            NativeLibrary.sam_incoming_video_options_addref(handle);
        }
        ProjectedObjectCache.add(this, handle);
    }

    static IncomingVideoOptions getInstance(long cookie, boolean adopt)
    {
        if (adopt)
        {
            // When adopting, the caller's reference is handed over; on a cache hit that reference
            // is released at once, so the native count is not raised twice for one wrapper.
            return (IncomingVideoOptions) ProjectedObjectCache.getOrCreate(cookie, ModelClass.IncomingVideoOptions, IncomingVideoOptions.class, true, new ProjectedObjectCacheListener() {
                public void onCacheHit() {
                    NativeLibrary.sam_incoming_video_options_release(cookie);
                }
            });
        }
        else
        {
            return (IncomingVideoOptions) ProjectedObjectCache.getOrCreate(cookie, ModelClass.IncomingVideoOptions, IncomingVideoOptions.class, false);
        }
    }

    @Override
    protected void finalize() {
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_incoming_video_options_release(handle));
        handle = 0;
    }

    long getHandle() {
        return handle;
    }

    /**
     * Type of incoming video stream
     *
     * @return VideoStreamType
     */
    public VideoStreamType getStreamType() {
        Out<VideoStreamType> value = new Out<>();
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_incoming_video_options_get_stream_type(handle, value));
        return value.value;
    }

    /**
     * Type of incoming video stream
     *
     * @param value Stream type
     * @return IncomingVideoOptions
     */
    public IncomingVideoOptions setStreamType(VideoStreamType value) {
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_incoming_video_options_set_stream_type(handle, value));
        return this;
    }

    public IncomingVideoOptions() {
        Out<Long> optionsPtr = new Out<>();
        Status status = NativeLibrary.sam_incoming_video_options_create(optionsPtr);
        // The handle is stored before the status check so checkStatus can report against it, and
        // the wrapper joins the cache only after that check returns.
        handle = optionsPtr.value;
        NativeLibraryHelpers.checkStatus(handle, status);
        ProjectedObjectCache.add(this, handle);
    }

}
