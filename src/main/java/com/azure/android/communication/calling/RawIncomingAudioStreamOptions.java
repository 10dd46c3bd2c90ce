/*
 * Builds and holds the native options object used to create a RawIncomingAudioStream, chiefly its
 * stream properties. The public constructor calls Create to make a new native object and adopts
 * its handle, while getInstance maps an existing cookie to a cached wrapper. getProperties and
 * setProperties move the properties between Java and native code as handles.
 */
package com.azure.android.communication.calling;

/**
 * Options for configuring an RawIncomingAudioStream.
 */
public final class RawIncomingAudioStreamOptions extends RawAudioStreamOptions {
    static long Create() {
        Out<Long> handleOut = new Out<>();
        Status status = NativeLibrary.sam_raw_incoming_audio_stream_options_create(handleOut);
        NativeLibraryHelpers.checkStatus(handleOut.value, status);
        return handleOut.value;
    }

    static RawIncomingAudioStreamOptions getInstance(long cookie, boolean addRef) {
        // With addRef true, a cache hit makes the listener call the options release once for the
        // cookie.
        return addRef
                ? ProjectedObjectCache.getOrCreate(
                cookie,
                ModelClass.RawIncomingAudioStreamOptions,
                RawIncomingAudioStreamOptions.class,
                true,
                new ProjectedObjectCacheListener() {
                    @Override
                    public void onCacheHit() {
                        NativeLibrary.sam_raw_audio_stream_options_release(cookie);
                    }
                }
        )
                : ProjectedObjectCache.getOrCreate(
                cookie,
                ModelClass.RawIncomingAudioStreamOptions,
                RawIncomingAudioStreamOptions.class,
                false
        );
    }

    @Override
    long getHandle() {
        return handle;
    }

    public RawIncomingAudioStreamProperties getProperties() {
        Out<Long> propertiesOut = new Out<>();
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_raw_incoming_audio_stream_options_get_properties(handle, propertiesOut));
        // A zero handle from native code is returned as null; any other handle is wrapped through
        // getInstance with addRef true.
        RawIncomingAudioStreamProperties properties = propertiesOut.value != 0 ? RawIncomingAudioStreamProperties.getInstance(propertiesOut.value, true) : null;
        return properties;
    }

    /**
     * Sets the properties of the raw incoming audio stream.
     */
    public RawIncomingAudioStreamOptions setProperties(RawIncomingAudioStreamProperties properties) {
        // Null properties are sent to native code as handle 0.
        long cProperties = 0;
        if (properties != null) {
            cProperties = properties.getHandle();
        }

        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_raw_incoming_audio_stream_options_set_properties(handle, cProperties));
        return this;
    }

    public RawIncomingAudioStreamOptions() {
        // Passing true adopts the handle from Create without adding a reference.
        super(Create(), true);
    }

    RawIncomingAudioStreamOptions(long handle, boolean shouldAddRef) {
        super(handle, shouldAddRef);
    }
}
