/*
 * Holds one raw audio frame as a native object whose byte buffer and tick timestamp are read and
 * written through native calls. A wrapper either adopts an existing handle through getInstance and
 * the cache, or creates a fresh native buffer in the public constructor. Setters return this so
 * that calls can be chained. close disposes the native buffer, while finalize separately drops the
 * reference and zeros the handle.
 */
package com.azure.android.communication.calling;

import java.nio.ByteBuffer;

/**
 * A raw audio buffer representing a raw audio frame.
 */
public final class RawAudioBuffer implements AutoCloseable {
    static RawAudioBuffer getInstance(long cookie, boolean addRef) {
        return addRef
                ? ProjectedObjectCache.getOrCreate(
                cookie,
                ModelClass.RawAudioBuffer,
                RawAudioBuffer.class,
                true,
                new ProjectedObjectCacheListener() {
                    @Override
                    public void onCacheHit() {
                        NativeLibrary.sam_raw_audio_buffer_release(cookie);
                    }
                }
        )
                : ProjectedObjectCache.getOrCreate(
                cookie,
                ModelClass.RawAudioBuffer,
                RawAudioBuffer.class,
                false
        );
    }

    long handle;

    /**
     * Unless shouldAddRef is true, the constructor adds a native reference for this wrapper;
     * either way the wrapper joins the cache.
     */
    RawAudioBuffer(long handle, boolean shouldAddRef) {
        this.handle = handle;
        if (!shouldAddRef) {
            NativeLibrary.sam_raw_audio_buffer_addref(this.handle);
        }
        ProjectedObjectCache.add(this, this.handle);
    }

    /**
     * Calls dispose rather than release, so the reference is still released later, in finalize.
     */
    public void close() {
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_raw_audio_buffer_dispose(handle));
    }

    @Override
    protected void finalize() {
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_raw_audio_buffer_release(handle));
        this.handle = 0;
    }

    public ByteBuffer getBuffer() {
        Out<ByteBuffer> bufferOut = new Out<>();
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_raw_audio_buffer_get_buffer(handle, bufferOut));
        ByteBuffer buffer = bufferOut.value;
        return buffer;
    }

    long getHandle() {
        return handle;
    }

    public long getTimestampInTicks() {
        Out<Long> timestampInTicksOut = new Out<>();
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_raw_audio_buffer_get_timestamp_in_ticks(handle, timestampInTicksOut));
        long timestampInTicks = timestampInTicksOut.value;
        return timestampInTicks;
    }

    /**
     * Returns this, so an expression such as new
     * RawAudioBuffer().setBuffer(b).setTimestampInTicks(t) builds a frame in one step.
     */
    public RawAudioBuffer setBuffer(ByteBuffer buffer) {
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_raw_audio_buffer_set_buffer(handle, buffer));
        return this;
    }

    public RawAudioBuffer setTimestampInTicks(long timestampInTicks) {
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_raw_audio_buffer_set_timestamp_in_ticks(handle, timestampInTicks));
        return this;
    }

    public RawAudioBuffer() {
        Out<Long> handleOut = new Out<>();
        // The handle is stored before checkStatus so that the status check receives the newly
        // created handle. The wrapper is then added to the cache in the same way as adopted
        // wrappers.
        Status status = NativeLibrary.sam_raw_audio_buffer_create(handleOut);
        this.handle = handleOut.value;
        NativeLibraryHelpers.checkStatus(handle, status);
        ProjectedObjectCache.add(this, handle);
    }
}
