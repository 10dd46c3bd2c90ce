/*
 * Wraps a native outgoing-audio options object that holds a mute flag and an outgoing stream, each
 * read and written through native calls on the handle. The setters return this, so calls can be
 * chained. The public constructor creates a new native object, while the package constructor and
 * getInstance wrap an existing handle and manage its reference.
 */
package com.azure.android.communication.calling;

/**
 * Your options for when starting a call or joining a meeting.
 *
 */
public final class OutgoingAudioOptions {
    /** @hidden */
    long handle;
    
    static {
        // The native libraries are loaded when the class initializes, so they are present before
        // the public constructor makes its native create call.
        CallClient.loadNativeLibraries();
    }

    /** @hidden */
    OutgoingAudioOptions(final long handle, boolean addRef) {
        this.handle = handle;
        if (!addRef) {
            NativeLibrary.sam_outgoing_audio_options_addref(this.handle);
        }
    
        ProjectedObjectCache.add(this, this.handle);
    }

    /** @hidden */
    static OutgoingAudioOptions getInstance(long handle, boolean addRef) {
        final long cookie = handle;
        if (addRef) {
            return ProjectedObjectCache.<OutgoingAudioOptions>getOrCreate(cookie, ModelClass.OutgoingAudioOptions, OutgoingAudioOptions.class, true, new ProjectedObjectCacheListener() {
                @Override
                public void onCacheHit() {
                    NativeLibrary.sam_outgoing_audio_options_release(cookie);
                }
            });
        }
        else {
            return ProjectedObjectCache.<OutgoingAudioOptions>getOrCreate(cookie, ModelClass.OutgoingAudioOptions, OutgoingAudioOptions.class, false);
        }
    }
   
    /** @hidden */
    @Override
    protected void finalize() {
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_outgoing_audio_options_release(this.handle));
        this.handle = 0;
    }

    /** @hidden */
    long getHandle() {
        return this.handle;
    };
    
    /**
     * The stream for all audio the SDK will send.
     */
    public OutgoingAudioStream getStream() {
        Out<Long> out = new Out<Long>();
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_outgoing_audio_options_get_stream(this.handle, out));
        // A zero stream handle yields null; otherwise the factory wraps the handle with true, the
        // same flag used elsewhere for handles that already carry a reference.
        return out.value != 0 ? Factories.OutgoingAudioStreamFactory(out.value, true) : null;
    }
    
    /**
     * A flag indicating whether to start the call muted.
     */
    public boolean isMuted() {
        Out<Boolean> outIsMuted = new Out<Boolean>();
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_outgoing_audio_options_get_muted(this.handle, outIsMuted));
        // The value comes straight from the native layer on every call; nothing is cached here.
        return outIsMuted.value;
    }

    /**
     * A flag indicating whether to start the call muted.
     */
    public OutgoingAudioOptions setMuted(boolean value) {
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_outgoing_audio_options_set_muted(this.handle, value));
        return this;
    }
    
    /**
     * The stream for all audio the SDK will send.
     */
    public OutgoingAudioOptions setStream(OutgoingAudioStream value) {
        long valueHandle = 0;
        // A null stream is sent to the native layer as handle 0.
        if (value != null) {
            valueHandle = value.getHandle();
        }
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_outgoing_audio_options_set_stream(this.handle, valueHandle));
        return this;
    }
    
    /**
     * Creates default options.
     */
    public OutgoingAudioOptions() {
        Out<Long> out = new Out<Long>();
        Status status = NativeLibrary.sam_outgoing_audio_options_create(out);
        // The handle is assigned inside the argument list, so checkStatus receives the new handle.
        // No addref is made here, unlike the package constructor with addRef false.
        NativeLibraryHelpers.checkStatus(this.handle = out.value, status);
        ProjectedObjectCache.add(this, this.handle);
    }
}
