/*
 * Base wrapper for the channel mode, sample format and sample rate of a native audio stream
 * description. Every getter passes an Out holder to the native library, checks the returned status
 * against the handle, then returns the holder's value. Every setter pushes one value to native
 * code and returns this for chaining. All accessors share the handle field, which the constructor
 * sets and finalize zeros after the native release.
 */
package com.azure.android.communication.calling;

/**
 * Represents all the basic information of an audio stream.
 */
public abstract class RawAudioStreamProperties {
    public AudioStreamChannelMode getChannelMode() {
        Out<AudioStreamChannelMode> channelModeOut = new Out<>();
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_raw_audio_stream_properties_get_channel_mode(handle, channelModeOut));
        AudioStreamChannelMode channelMode = channelModeOut.value;
        return channelMode;
    }

    public AudioStreamFormat getFormat() {
        Out<AudioStreamFormat> formatOut = new Out<>();
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_raw_audio_stream_properties_get_format(handle, formatOut));
        AudioStreamFormat format = formatOut.value;
        return format;
    }

    long getHandle() {
        return handle;
    }

    public AudioStreamSampleRate getSampleRate() {
        Out<AudioStreamSampleRate> sampleRateOut = new Out<>();
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_raw_audio_stream_properties_get_sample_rate(handle, sampleRateOut));
        AudioStreamSampleRate sampleRate = sampleRateOut.value;
        return sampleRate;
    }

    /**
     * Setters return this, so calls such as setFormat(f).setSampleRate(r) chain on the same native
     * object.
     */
    public RawAudioStreamProperties setChannelMode(AudioStreamChannelMode channelMode) {
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_raw_audio_stream_properties_set_channel_mode(handle, channelMode));
        return this;
    }

    public RawAudioStreamProperties setFormat(AudioStreamFormat format) {
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_raw_audio_stream_properties_set_format(handle, format));
        return this;
    }

    public RawAudioStreamProperties setSampleRate(AudioStreamSampleRate sampleRate) {
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_raw_audio_stream_properties_set_sample_rate(handle, sampleRate));
        return this;
    }

    long handle;

    /**
     * With shouldAddRef false, the constructor adds its own native reference; with true, it adopts
     * the caller's reference. In both cases the wrapper joins ProjectedObjectCache.
     */
    RawAudioStreamProperties(long handle, boolean shouldAddRef) {
        this.handle = handle;
        if (!shouldAddRef) {
            NativeLibrary.sam_raw_audio_stream_properties_addref(this.handle);
        }
        ProjectedObjectCache.add(this, this.handle);
    }

    @Override
    protected void finalize() {
        // Runs when the object is garbage-collected, so the moment of the native release depends
        // on the collector.
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_raw_audio_stream_properties_release(handle));
        this.handle = 0;
    }
}
