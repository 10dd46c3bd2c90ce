/*
 * Wraps native properties of an outgoing audio stream. These are the channel mode, format and
 * sample rate handled by the base class, plus a buffer duration. Every getter and setter goes
 * straight to the native object, so no value is held in Java. Instances come either from the
 * public constructor, which creates and owns the native object, or from getInstance for handles
 * returned by native calls.
 */
package com.azure.android.communication.calling;

/**
 * Defines the properties of an outgoing audio stream of a call.
 */
public final class RawOutgoingAudioStreamProperties extends RawAudioStreamProperties {
	RawOutgoingAudioStreamProperties(long handle, boolean owned) {
		super(handle, owned);
	}

	/**
	 * Creates a new RawOutgoingAudioStreamProperties instance.
	 */
	static long Create() {
		Out<Long> nativeResult = new Out<Long>();
		Status nativeStatus = NativeLibrary.sam_raw_outgoing_audio_stream_properties_create(
			nativeResult);
		NativeLibraryHelpers.checkStatus(nativeResult.value, nativeStatus);
		return nativeResult.value;
	}

	static RawOutgoingAudioStreamProperties getInstance(long cookie, boolean transferOwnership) {
		if (transferOwnership) {
			return ProjectedObjectCache.getOrCreate(
				cookie, ModelClass.RawOutgoingAudioStreamProperties, RawOutgoingAudioStreamProperties.class, true,
				new ProjectedObjectCacheListener() {
				 	@Override
					public void onCacheHit() {
					 	// A cache hit releases the native reference that came with the cookie,
					 	// because the cached wrapper is returned.
					 	NativeLibrary.sam_raw_audio_stream_properties_release(cookie);
					}
				});
		} else {
			return ProjectedObjectCache.getOrCreate(
				cookie, ModelClass.RawOutgoingAudioStreamProperties, RawOutgoingAudioStreamProperties.class, false);
		}
	}

	/**
	 * Gets buffer duration.
	 */
	public AudioStreamBufferDuration getBufferDuration() {
		// The enum value is written into the Out holder by the native call, and read only after
		// checkStatus has passed.
		Out<AudioStreamBufferDuration> nativeResult = new Out<AudioStreamBufferDuration>();
		NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_raw_outgoing_audio_stream_properties_get_buffer_duration(
			this.handle, nativeResult));
		return nativeResult.value;
	}

	@Override
	long getHandle() {
		return this.handle;
	}

	/**
	 * Sets buffer duration.
	 */
	public RawOutgoingAudioStreamProperties setBufferDuration(
		AudioStreamBufferDuration bufferDuration) {
		// The enum is passed to native code as given, and any rejection surfaces as an exception
		// from checkStatus.
		NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_raw_outgoing_audio_stream_properties_set_buffer_duration(
			this.handle, bufferDuration));
		return this;
	}

	/**
	 * Creates a new instance of RawOutgoingAudioStreamProperties class with default settings.
	 */
	public RawOutgoingAudioStreamProperties() {
		// The native object is created first and owned by this wrapper.
		super(Create(), true);
	}

	//region Overriden Methods

	@Override
	public RawOutgoingAudioStreamProperties setChannelMode(
		AudioStreamChannelMode channelMode) {
		// Only the return type is narrowed, so chained calls keep the outgoing type.
		super.setChannelMode(channelMode);
		return this;
	}

	@Override
	public RawOutgoingAudioStreamProperties setFormat(
		AudioStreamFormat format) {
		super.setFormat(format);
		return this;
	}

	@Override
	public RawOutgoingAudioStreamProperties setSampleRate(
		AudioStreamSampleRate sampleRate) {
		super.setSampleRate(sampleRate);
		return this;
	}

	//endregion
}
