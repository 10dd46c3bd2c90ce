/*
 * Base for the options of a call. It holds the native handle and its reference, and each setter
 * passes the handle of an audio or video options object into the native options. The setters
 * return this so they chain, and finalize releases the handle.
 */
package com.azure.android.communication.calling;

/**
 * Base of the options for starting, joining or accepting a call.
 */
public abstract class CallOptions {
    long handle;

    CallOptions(long handle, boolean adopt) {
        this.handle = handle;
        if (!adopt) {
            // Without adopt the reference is shared, so one is added; subclasses pass adopt
            // through unchanged.
            NativeLibrary.sam_call_options_addref(this.handle);
        }
        ProjectedObjectCache.add(this, this.handle);
    }

    long getHandle() {
        return handle;
    }

    public CallOptions setIncomingAudioOptions(IncomingAudioOptions value) {
        // A null value is passed as handle 0 rather than dereferenced.
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_call_options_set_incoming_audio_options(handle, value != null ? value.getHandle() : 0));
        return this;
    }

    public CallOptions setIncomingVideoOptions(IncomingVideoOptions value) {
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_call_options_set_incoming_video_options(handle, value != null ? value.getHandle() : 0));
        return this;
    }

    public CallOptions setOutgoingAudioOptions(OutgoingAudioOptions value) {
        // Like the other setters, this passes only the handle; the Java options object itself is
        // not stored.
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_call_options_set_outgoing_audio_options(handle, value != null ? value.getHandle() : 0));
        return this;
    }

    public CallOptions setOutgoingVideoOptions(OutgoingVideoOptions value) {
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_call_options_set_outgoing_video_options(handle, value != null ? value.getHandle() : 0));
        return this;
    }

    @Override
    protected void finalize() {
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_call_options_release(handle));
        handle = 0;
    }
}
