package com.azure.android.communication.calling;

/**
 * Represents a raw video frame.
 */
public abstract class RawVideoFrame implements AutoCloseable {
	long handle;

	/**
	 * A borrowed handle gets its own addref so that the release in finalize stays balanced.
	 */
	RawVideoFrame(long handle, boolean owned) {
		this.handle = handle;
		if (!owned) {
			NativeLibrary.sam_raw_video_frame_addref(this.handle);
		}
		ProjectedObjectCache.add(this, this.handle);
	}

	@Override
	public void close() {
		// close disposes the frame but keeps the handle, so finalize still releases the reference
		// later.
		NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_raw_video_frame_dispose(
			this.handle));
	}

	@Override
	protected void finalize() {
		// Releases the native reference and zeroes the handle.
		NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_raw_video_frame_release(
			this.handle));
		this.handle = 0;
	}

	long getHandle() {
		return this.handle;
	}

	/**
	 * Gets the raw Video Frame stream format if Video Frame is created with Factory Application.
	 */
	public VideoStreamFormat getStreamFormat() {
		Out<Long> nativeResult = new Out<Long>();
		NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_raw_video_frame_get_stream_format(
			this.handle, nativeResult));
		// A handle of 0 gives null. Otherwise the returned format wrapper owns its reference.
		return nativeResult.value == 0 ? null : VideoStreamFormat.getInstance(nativeResult.value, true);
	}

	/**
	 * Gets the raw video frame timestamp if Video Frame is created with Factory Application.
	 */
	public long getTimestampInTicks() {
		Out<Long> nativeResult = new Out<Long>();
		NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_raw_video_frame_get_timestamp_in_ticks(
			this.handle, nativeResult));
		return nativeResult.value;
	}

	/**
	 * Get the Raw Video Frame Type.
	 */
	public RawVideoFrameType getType() {
		Out<RawVideoFrameType> nativeResult = new Out<RawVideoFrameType>();
		NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_raw_video_frame_get_type(
			this.handle, nativeResult));
		return nativeResult.value;
	}

	/**
	 * Sets the raw Video Frame stream format.
	 */
	public RawVideoFrame setStreamFormat(
		VideoStreamFormat streamFormat) {
		// A null format is passed as handle 0. The method returns this for chaining.
		long streamFormatHandle = 0;
		if (streamFormat != null) {
			streamFormatHandle = streamFormat.getHandle();
		}
		NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_raw_video_frame_set_stream_format(
			this.handle, streamFormatHandle));
		return this;
	}

	/**
	 * Sets the raw video frame timestamp.
	 */
	public RawVideoFrame setTimestampInTicks(
		long timestampInTicks) {
		NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_raw_video_frame_set_timestamp_in_ticks(
			this.handle, timestampInTicks));
		return this;
	}
}
