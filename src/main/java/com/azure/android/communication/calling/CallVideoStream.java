/*
 * Base for local and remote call video streams, wrapping a native handle. Each getter creates an
 * Out holder, fills it with one native call, checks the status and returns the filled value.
 * finalize releases the reference.
 */
package com.azure.android.communication.calling;

/**
 * Base of the video streams of a call, local or remote.
 */
public abstract class CallVideoStream {
    long handle;

    CallVideoStream(long handle, boolean adopt) {
        this.handle = handle;
        // Adds a reference unless the caller's reference is adopted, so the release in finalize
        // stays balanced.
        if (!adopt) {
            NativeLibrary.sam_call_video_stream_addref(this.handle);
        }
        ProjectedObjectCache.add(this, this.handle);
    }

    long getHandle() {
        return handle;
    }

    /**
     * Id of the stream.
     */
    public int getId() {
        Out<Integer> id = new Out<>();
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_call_video_stream_get_id(handle, id));
        // Unboxing throws NullPointerException if the native call left the holder unset.
        return id.value;
    }

    /**
     * Current state of the stream.
     */
    public VideoStreamState getState() {
        Out<VideoStreamState> state = new Out<>();
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_call_video_stream_get_state(handle, state));
        // The enum getters return the holder's value as is, which is null if the native call set
        // nothing.
        return state.value;
    }

    /**
     * Type of the stream.
     */
    public VideoStreamType getType() {
        Out<VideoStreamType> type = new Out<>();
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_call_video_stream_get_type(handle, type));
        return type.value;
    }

    /**
     * Whether the stream is incoming or outgoing.
     */
    public StreamDirection getDirection() {
        Out<StreamDirection> direction = new Out<>();
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_call_video_stream_get_direction(handle, direction));
        return direction.value;
    }

    /**
     * What the stream shows.
     */
    public VideoStreamSourceType getSourceType() {
        Out<VideoStreamSourceType> sourceType = new Out<>();
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_call_video_stream_get_source_type(handle, sourceType));
        return sourceType.value;
    }

    @Override
    protected void finalize() {
        // Releases the reference held since construction and zeroes the handle afterwards.
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_call_video_stream_release(handle));
        handle = 0;
    }
}
