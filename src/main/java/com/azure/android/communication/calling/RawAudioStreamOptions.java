/*
 * Base for raw audio stream options, holding one native reference per wrapper. Subclasses use its
 * addref and release.
 */
package com.azure.android.communication.calling;

/**
 * Base of the options of a raw audio stream.
 */
public abstract class RawAudioStreamOptions {
    long handle;

    /**
     * Subclasses pass adopt through, so they take a reference only when the caller did not hand
     * one over.
     */
    RawAudioStreamOptions(long handle, boolean adopt) {
        this.handle = handle;
        if (!adopt) {
            NativeLibrary.sam_raw_audio_stream_options_addref(this.handle);
        }
        ProjectedObjectCache.add(this, this.handle);
    }

    long getHandle() {
        return handle;
    }

    @Override
    protected void finalize() {
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_raw_audio_stream_options_release(handle));
        handle = 0;
    }
}
