package com.azure.android.communication.calling;

public final class JoinCallOptions extends CallOptions {
    static {
        // Native libraries load when the class is initialized, before the constructor's Create()
        // calls into them.
        CallClient.loadNativeLibraries();
    }

    JoinCallOptions(long cookie, boolean adopt) {
        super(cookie, adopt);
    }

    /**
     * Static so it can run inside the super(...) argument before the object exists. The returned
     * reference is owned by the caller.
     */
    static long Create() {
        Out<Long> callOptionsPtr = new Out<>();
        Status status = NativeLibrary.sam_join_call_options_create(callOptionsPtr);
        NativeLibraryHelpers.checkStatus(callOptionsPtr.value, status);
        return callOptionsPtr.value;
    }

    static JoinCallOptions getInstance(long cookie, boolean adopt)
    {
        if (adopt)
        {
            return (JoinCallOptions) ProjectedObjectCache.getOrCreate(cookie, ModelClass.JoinCallOptions, JoinCallOptions.class, true, new ProjectedObjectCacheListener() {
                public void onCacheHit() {
                    // On a cache hit the adopted reference is dropped through the shared
                    // call-options release.
                    NativeLibrary.sam_call_options_release(cookie);
                }
            });
        }
        else
        {
            return (JoinCallOptions) ProjectedObjectCache.getOrCreate(cookie, ModelClass.JoinCallOptions, JoinCallOptions.class, false);
        }
    }

    /**
     * Audio options for a call
     *
     * @deprecated Use {@link #setOutgoingAudioOptions(OutgoingAudioOptions)} instead.
     * @return AudioOptions
     */
    @Deprecated
    public AudioOptions getAudioOptions() {
        Out<Long> value = new Out<>();
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_join_call_options_get_audio_options(handle, value));
        // Zero means no options and yields null. A non-zero handle is adopted, so the returned
        // wrapper owns that reference.
        return (value.value != 0) ? (AudioOptions)AudioOptions.getInstance(value.value, true) : null;
    }

    long getHandle() {
        return handle;
    }

    /**
     * Video options for a call
     *
     * @deprecated Use {@link #setOutgoingVideoOptions(OutgoingVideoOptions)} instead.
     * @return VideoOptions
     */
    @Deprecated
    public VideoOptions getVideoOptions() {
        Out<Long> value = new Out<>();
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_join_call_options_get_video_options(handle, value));
        return (value.value != 0) ? (VideoOptions)VideoOptions.getInstance(value.value, true) : null;
    }

    /**
     * Audio options for a call
     *
     * @deprecated Use {@link #setOutgoingAudioOptions(OutgoingAudioOptions)} instead.
     * @param value Audio options
     * @return JoinCallOptions
     */
    @Deprecated
    public JoinCallOptions setAudioOptions(AudioOptions value) {
        // A null value sends handle 0 to the native setter.
        long temp_value = 0;
        if (value != null) {
            temp_value = value.getHandle();
        }
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_join_call_options_set_audio_options(handle, temp_value));
        return this;
    }

    /**
     * Video options for a call
     *
     * @deprecated Use {@link #setOutgoingVideoOptions(OutgoingVideoOptions)} instead.
     * @param value Video options
     * @return JoinCallOptions
     */
    @Deprecated
    public JoinCallOptions setVideoOptions(VideoOptions value) {
        long temp_value = 0;
        if (value != null) {
            temp_value = value.getHandle();
        }
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_join_call_options_set_video_options(handle, temp_value));
        return this;
    }

    public JoinCallOptions() {
        // true: the wrapper adopts the reference from Create without an addref.
        super(Create(), true);
    }

    /**
     * Incoming audio options for the call
     *
     * @param value Incoming audio options
     * @return JoinCallOptions
     */
    public JoinCallOptions setIncomingAudioOptions(IncomingAudioOptions value) {
        // These overrides only narrow the return type, so chained calls keep returning
        // JoinCallOptions.
        super.setIncomingAudioOptions(value);
        return this;
    }
    /**
     * Incoming video options for the call
     *
     * @param value Incoming video options
     * @return JoinCallOptions
     */
    public JoinCallOptions setIncomingVideoOptions(IncomingVideoOptions value) {
        super.setIncomingVideoOptions(value);
        return this;
    }
    /**
     * Outgoing audio options for the call
     *
     * @param value Outgoing audio options
     * @return JoinCallOptions
     */
    public JoinCallOptions setOutgoingAudioOptions(OutgoingAudioOptions value) {
        super.setOutgoingAudioOptions(value);
        return this;
    }
    /**
     * Outgoing video options for the call
     *
     * @param value Outgoing video options
     * @return JoinCallOptions
     */
    public JoinCallOptions setOutgoingVideoOptions(OutgoingVideoOptions value) {
        super.setOutgoingVideoOptions(value);
        return this;
    }
}
