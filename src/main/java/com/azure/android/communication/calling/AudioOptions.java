/*
 * Wraps native audio options. The public constructor creates a new native object, the package
 * constructor wraps an existing handle, and getInstance looks handles up in ProjectedObjectCache.
 * isMuted and setMuted read and write the muted flag through the handle, and finalize releases it.
 */
package com.azure.android.communication.calling;

/**
 * Audio options of a call.
 */
public final class AudioOptions {
    long handle;

    static {
        CallClient.loadNativeLibraries();
    }

    AudioOptions(long handle, boolean adopt) {
        this.handle = handle;
        if (!adopt) {
            NativeLibrary.sam_audio_options_addref(this.handle);
        }
        ProjectedObjectCache.add(this, this.handle);
    }

    public AudioOptions() {
        Out<Long> out = new Out<>();
        Status status = NativeLibrary.sam_audio_options_create(out);
        // The new handle is stored before checkStatus runs, so a failing status is reported
        // together with the handle that came back.
        NativeLibraryHelpers.checkStatus(this.handle = out.value, status);
        ProjectedObjectCache.add(this, this.handle);
    }

    static AudioOptions getInstance(long handle, boolean adopt) {
        if (adopt) {
            return ProjectedObjectCache.getOrCreate(handle, ModelClass.AudioOptions, AudioOptions.class, true, new ProjectedObjectCacheListener() {
                @Override
                public void onCacheHit() {
                    NativeLibrary.sam_audio_options_release(handle);
                }
            });
        }
        return ProjectedObjectCache.getOrCreate(handle, ModelClass.AudioOptions, AudioOptions.class, false);
    }

    long getHandle() {
        return handle;
    }

    public boolean isMuted() {
        Out<Boolean> muted = new Out<>();
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_audio_options_get_is_muted(handle, muted));
        // Unboxing throws NullPointerException if the native call left the holder empty.
        return muted.value;
    }

    /**
     * Returns this so calls chain, as in new AudioOptions().setMuted(true).
     */
    public AudioOptions setMuted(boolean muted) {
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_audio_options_set_is_muted(handle, muted));
        return this;
    }

    @Override
    protected void finalize() {
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_audio_options_release(handle));
        handle = 0;
    }
}
