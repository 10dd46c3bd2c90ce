/*
 * Wraps a native incoming-audio options object by handle, holding exactly one native reference
 * from construction until finalize.
 */
package com.azure.android.communication.calling;

/**
 * Options for the incoming audio of a call.
 */
public final class IncomingAudioOptions {
    long handle;

    IncomingAudioOptions(long handle, boolean adopt) {
        this.handle = handle;
        if (!adopt) {
            NativeLibrary.sam_incoming_audio_options_addref(this.handle);
        }
        ProjectedObjectCache.add(this, this.handle);
    }

    long getHandle() {
        return handle;
    }

    @Override
    protected void finalize() {
        // Releases this wrapper's one reference, then zeroes the handle so later getHandle calls
        // return 0.
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_incoming_audio_options_release(handle));
        handle = 0;
    }
}
