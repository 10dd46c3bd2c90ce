/*
 * Builds native start-call options and exposes them as chainable setters and getters over the
 * handle inherited from CallOptions. The public constructor creates the native object through
 * Create and adopts its reference.
 */
package com.azure.android.communication.calling;

/**
 * Options for starting an outgoing call.
 */
public final class StartCallOptions extends CallOptions {
    static {
        // Runs when the class is initialised, before Create or any constructor reaches
        // NativeLibrary.
        CallClient.loadNativeLibraries();
    }

    StartCallOptions(long handle, boolean adopt) {
        super(handle, adopt);
    }

    /**
     * Creates the native object and returns its handle with one reference owned by the caller. The
     * public constructor adopts that reference.
     */
    static long Create() {
        Out<Long> handle = new Out<>();
        Status status = NativeLibrary.sam_start_call_options_create(handle);
        NativeLibraryHelpers.checkStatus(handle.value, status);
        return handle.value;
    }

    static StartCallOptions getInstance(long handle, boolean adopt) {
        if (adopt) {
            return ProjectedObjectCache.getOrCreate(handle, ModelClass.StartCallOptions, StartCallOptions.class, true, new ProjectedObjectCacheListener() {
                @Override
                public void onCacheHit() {
                    // Surplus adopted references on a cache hit are released as base call options,
                    // the type this handle is counted under.
                    NativeLibrary.sam_call_options_release(handle);
                }
            });
        }
        return ProjectedObjectCache.getOrCreate(handle, ModelClass.StartCallOptions, StartCallOptions.class, false);
    }

    @Deprecated
    public AudioOptions getAudioOptions() {
        Out<Long> value = new Out<>();
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_start_call_options_get_audio_options(handle, value));
        // A handle of 0 from the native side means no audio options, giving null. Otherwise the
        // returned handle's reference is adopted.
        return value.value != 0 ? AudioOptions.getInstance(value.value, true) : null;
    }

    @Deprecated
    public VideoOptions getVideoOptions() {
        Out<Long> value = new Out<>();
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_start_call_options_get_video_options(handle, value));
        return value.value != 0 ? VideoOptions.getInstance(value.value, true) : null;
    }

    @Deprecated
    public StartCallOptions setAudioOptions(AudioOptions value) {
        // null is sent to the native side as handle 0.
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_start_call_options_set_audio_options(handle, value != null ? value.getHandle() : 0));
        return this;
    }

    public StartCallOptions setOutgoingVideoOptions(OutgoingVideoOptions value) {
        // The base setter does the work. Overriding it only narrows the return type so calls can
        // chain on StartCallOptions.
        super.setOutgoingVideoOptions(value);
        return this;
    }

    public StartCallOptions() {
        // Create is static, so it can run before super. Passing true adopts its reference, so no
        // second addref is taken.
        super(Create(), true);
    }
}
