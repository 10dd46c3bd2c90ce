/*
 * Abstract base for outgoing video streams that the application feeds with raw frames. Format and
 * timestamp are read from the native stream on each call. Frames are sent asynchronously on a
 * shared cached thread pool, and each send returns its own future.
 */
package com.azure.android.communication.calling;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import java9.util.concurrent.CompletableFuture;

/**
 * A Raw OutgoingVideoStream.
 */
public abstract class RawOutgoingVideoStream extends OutgoingVideoStream {
	/**
	 * ExecutorService for asynchronous calls
	 */
	private static final ExecutorService executor = Executors.newCachedThreadPool();

	RawOutgoingVideoStream(long handle, boolean owned) {
		super(handle, owned);
	}

	/**
	 * Gets the raw video stream format.
	 */
	public VideoStreamFormat getFormat() {
		Out<Long> nativeResult = new Out<Long>();
		NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_raw_outgoing_video_stream_get_format(
			this.handle, nativeResult));
		// A handle of 0 gives null; any other handle becomes a cached format wrapper that takes
		// over the reference.
		return nativeResult.value == 0 ? null : VideoStreamFormat.getInstance(nativeResult.value, true);
	}

	@Override
	long getHandle() {
		return this.handle;
	}

	/**
	 * Gets the raw video stream timestamp in ticks.
	 */
	public long getTimestampInTicks() {
		Out<Long> nativeResult = new Out<Long>();
		NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_raw_outgoing_video_stream_get_timestamp_in_ticks(
			this.handle, nativeResult));
		return nativeResult.value;
	}

	/**
	 * Sends Raw Video Frame.
	 */
	public CompletableFuture sendRawVideoFrame(final RawVideoFrame rawVideoFrame) {
		// The handle is captured at call time so the task does not read the field later.
		final long handle = this.handle;
		return CompletableFuture.runAsync(new Runnable() {
			public void run() {
				// A null frame is sent as handle 0.
				long rawVideoFrameHandle = 0;
				if (rawVideoFrame != null) {
					rawVideoFrameHandle = rawVideoFrame.getHandle();
				}
				// If checkStatus throws, the returned future completes exceptionally.
				NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_raw_outgoing_video_stream_send_raw_video_frame(
					handle, rawVideoFrameHandle));
			}
		}, executor);
	}
}
