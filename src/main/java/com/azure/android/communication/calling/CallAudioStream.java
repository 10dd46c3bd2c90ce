/*
 * Base wrapper for a native call audio stream, read through its handle. Direction, state and type
 * each come from one native getter, and the status is checked before the value is returned.
 * Creation registers the wrapper in ProjectedObjectCache, and finalize releases its native
 * reference.
 */
package com.azure.android.communication.calling;

public abstract class CallAudioStream {
    long handle;

    CallAudioStream(long handle, boolean addRef) {
        this.handle = handle;

        // Only when addRef is false is a native reference added before caching.
        if (!addRef) {
            NativeLibrary.sam_call_audio_stream_addref(this.handle);
        }

        ProjectedObjectCache.add(this, this.handle);
    }

    @Override
    protected void finalize() {
        Status status = NativeLibrary.sam_call_audio_stream_release(this.handle);
        NativeLibraryHelpers.checkStatus(this.handle, status);
        // Zeroed so the released handle is not kept.
        this.handle = 0;
    }

    /**
     * Gets the Direction property.
     *
     * @return Direction of the stream.
     */
    public StreamDirection getDirection() {
        Out<StreamDirection> temp = new Out<>();
        Status status = NativeLibrary.sam_call_audio_stream_get_direction(this.handle, temp);

        NativeLibraryHelpers.checkStatus(this.handle, status);
        return temp.value;
    }

    long getHandle() {
        return this.handle;
    }

    /**
     * Gets the State property.
     *
     * @return State of the stream.
     */
    public AudioStreamState getState() {
        Out<AudioStreamState> temp = new Out<>();
        Status status = NativeLibrary.sam_call_audio_stream_get_state(this.handle, temp);

        NativeLibraryHelpers.checkStatus(this.handle, status);
        return temp.value;
    }

    /**
     * Gets the Type property.
     *
     * @return Type of the stream.
     */
    public AudioStreamType getType() {
        Out<AudioStreamType> temp = new Out<>();
        Status status = NativeLibrary.sam_call_audio_stream_get_type(this.handle, temp);

        NativeLibraryHelpers.checkStatus(this.handle, status);
        return temp.value;
    }
}
