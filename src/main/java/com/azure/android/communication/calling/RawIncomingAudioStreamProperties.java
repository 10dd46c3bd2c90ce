/*
 * Wraps a native properties object for an incoming audio stream and keeps its handle in the base
 * class. The public constructor allocates the native object through Create and takes ownership of
 * it. getInstance maps a native handle that already exists to a cached Java wrapper. The setters
 * forward to the base class and return this typed as the subclass, so calls can be chained.
 */
package com.azure.android.communication.calling;

/**
 * Defines the properties of an incoming audio stream of a call.
 */
public final class RawIncomingAudioStreamProperties extends RawAudioStreamProperties {
	RawIncomingAudioStreamProperties(long handle, boolean owned) {
		super(handle, owned);
	}

	/**
	 * Creates a new RawIncomingAudioStreamProperties instance.
	 */
	static long Create() {
		Out<Long> nativeResult = new Out<Long>();
		Status nativeStatus = NativeLibrary.sam_raw_incoming_audio_stream_properties_create(
			nativeResult);
		// The new handle is passed to checkStatus together with the status, so a failed create is
		// reported before the handle is stored by the wrapper.
		NativeLibraryHelpers.checkStatus(nativeResult.value, nativeStatus);
		return nativeResult.value;
	}

	static RawIncomingAudioStreamProperties getInstance(long cookie, boolean transferOwnership) {
		if (transferOwnership) {
			// With ownership transferred, a cache hit means a wrapper already exists for this
			// cookie, so the listener releases the native reference that came with the cookie
			// instead of having a new wrapper adopt it.
			return ProjectedObjectCache.getOrCreate(
				cookie, ModelClass.RawIncomingAudioStreamProperties, RawIncomingAudioStreamProperties.class, true,
				new ProjectedObjectCacheListener() {
				 	@Override
					public void onCacheHit() {
					 	NativeLibrary.sam_raw_audio_stream_properties_release(cookie);
					}
				});
		} else {
			return ProjectedObjectCache.getOrCreate(
				cookie, ModelClass.RawIncomingAudioStreamProperties, RawIncomingAudioStreamProperties.class, false);
		}
	}

	@Override
	long getHandle() {
		return this.handle;
	}

	/**
	 * Creates a new instance of RawIncomingAudioStreamProperties class with default settings.
	 */
	public RawIncomingAudioStreamProperties() {
		super(Create(), true);
	}

	//region Overriden Methods

	@Override
	public RawIncomingAudioStreamProperties setChannelMode(
		AudioStreamChannelMode channelMode) {
		// Only the return type changes here, narrowed so chained calls keep the subclass type.
		super.setChannelMode(channelMode);
		return this;
	}

	@Override
	public RawIncomingAudioStreamProperties setFormat(
		AudioStreamFormat format) {
		super.setFormat(format);
		return this;
	}

	@Override
	public RawIncomingAudioStreamProperties setSampleRate(
		AudioStreamSampleRate sampleRate) {
		super.setSampleRate(sampleRate);
		return this;
	}

	//endregion
}
