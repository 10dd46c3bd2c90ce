/*
 * Holds the native options used to create a RawOutgoingAudioStream, chiefly the outgoing
 * properties attached to it. The public constructor creates and owns the native object.
 * setProperties stores a properties handle on the native options and returns this for chaining.
 * getProperties reads it back as a cached wrapper.
 */
package com.azure.android.communication.calling;

/**
 * The RawOutgoingAudioStream options.
 */
public final class RawOutgoingAudioStreamOptions extends RawAudioStreamOptions {
	RawOutgoingAudioStreamOptions(long handle, boolean owned) {
		super(handle, owned);
	}

	/**
	 * Creates a new RawOutgoingAudioStreamOptions instance.
	 */
	static long Create() {
		Out<Long> nativeResult = new Out<Long>();
		Status nativeStatus = NativeLibrary.sam_raw_outgoing_audio_stream_options_create(
			nativeResult);
		// The status is checked before the handle is returned to the constructor.
		NativeLibraryHelpers.checkStatus(nativeResult.value, nativeStatus);
		return nativeResult.value;
	}

	static RawOutgoingAudioStreamOptions getInstance(long cookie, boolean transferOwnership) {
		if (transferOwnership) {
			return ProjectedObjectCache.getOrCreate(
				cookie, ModelClass.RawOutgoingAudioStreamOptions, RawOutgoingAudioStreamOptions.class, true,
				new ProjectedObjectCacheListener() {
				 	@Override
					public void onCacheHit() {
					 	// A cache hit releases the extra native reference that came with the
					 	// cookie.
					 	NativeLibrary.sam_raw_audio_stream_options_release(cookie);
					}
				});
		} else {
			return ProjectedObjectCache.getOrCreate(
				cookie, ModelClass.RawOutgoingAudioStreamOptions, RawOutgoingAudioStreamOptions.class, false);
		}
	}

	@Override
	long getHandle() {
		return this.handle;
	}

	/**
	 * Gets stream properties.
	 */
	public RawOutgoingAudioStreamProperties getProperties() {
		Out<Long> nativeResult = new Out<Long>();
		NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_raw_outgoing_audio_stream_options_get_properties(
			this.handle, nativeResult));
		// A handle of 0 gives null; any other handle is wrapped with ownership transferred to the
		// wrapper.
		return nativeResult.value == 0 ? null : RawOutgoingAudioStreamProperties.getInstance(nativeResult.value, true);
	}

	/**
	 * Sets stream properties.
	 */
	public RawOutgoingAudioStreamOptions setProperties(
		RawOutgoingAudioStreamProperties properties) {
		// Null properties are sent as handle 0.
		long propertiesHandle = 0;
		if (properties != null) {
			propertiesHandle = properties.getHandle();
		}
		NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_raw_outgoing_audio_stream_options_set_properties(
			this.handle, propertiesHandle));
		return this;
	}

	/**
	 * Creates a new instance of RawOutgoingAudioStreamOptions class with default settings.
	 */
	public RawOutgoingAudioStreamOptions() {
		// The native object is created before the base constructor runs, and the wrapper owns it.
		super(Create(), true);
	}
}
