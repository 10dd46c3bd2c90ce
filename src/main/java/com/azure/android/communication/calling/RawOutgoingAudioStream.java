/*
 * Wraps a native outgoing audio stream that the application feeds with raw audio buffers.
 * Constructing it from options creates the native stream and owns it. State-change events arrive
 * through the static handler, which finds the cached wrapper by handle and calls each registered
 * listener. sendRawAudioBuffer runs the native send on a shared cached thread pool and returns a
 * future that completes when that call returns or throws. getProperties and
 * getExpectedBufferSizeInBytes query the native stream on every call.
 */
package com.azure.android.communication.calling;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import java9.util.concurrent.CompletableFuture;

/**
 * A raw outgoing audio MediaStream.
 */
public final class RawOutgoingAudioStream extends OutgoingAudioStream {
	/**
	 * ExecutorService for asynchronous calls
	 */
	private static final ExecutorService executor = Executors.newCachedThreadPool();

	/**
	 * No wrapper cached for handle means the event is dropped; an argsHandle of 0 reaches
	 * listeners as null.
	 */
	private static void OnStateChangedStaticHandler(long handle, long argsHandle) {
		RawOutgoingAudioStream instance = RawOutgoingAudioStream.getInstance(handle);
		if (instance != null) {
			AudioStreamStateChangedEvent args = argsHandle == 0 ? null :
				AudioStreamStateChangedEvent.getInstance(argsHandle, false);
			for (AudioStreamStateChangedListener listener : instance.OnStateChangedListeners) {
				listener.onAudioStreamStateChanged(args);
			}
		}
	}

	static RawOutgoingAudioStream getInstance(long cookie, boolean transferOwnership) {
		if (transferOwnership) {
			return ProjectedObjectCache.getOrCreate(
				cookie, ModelClass.RawOutgoingAudioStream, RawOutgoingAudioStream.class, true,
				new ProjectedObjectCacheListener() {
				 	@Override
					public void onCacheHit() {
					 	// A cache hit releases the reference that came with the cookie, since the
					 	// cached wrapper is returned instead of a new one.
					 	NativeLibrary.sam_call_audio_stream_release(cookie);
					}
				});
		} else {
			return ProjectedObjectCache.getOrCreate(
				cookie, ModelClass.RawOutgoingAudioStream, RawOutgoingAudioStream.class, false);
		}
	}

	private List<AudioStreamStateChangedListener> OnStateChangedListeners =
		new ArrayList<AudioStreamStateChangedListener>();

	RawOutgoingAudioStream(long handle, boolean owned) {
		super(handle, owned);
	}

	RawOutgoingAudioStream(long handle, boolean owned, boolean autoRef) {
		this(handle, owned);
		if (autoRef) {
			this.restoreEventHandlers();
		}
	}

	/**
	 * Adds OnStateChanged listener.
	 */
	public void addOnStateChangedListener(AudioStreamStateChangedListener listener) {
		// Each add re-registers the same native callback with this wrapper, and the listener is
		// kept both here and in the handler cache.
		OnStateChangedListeners.add(listener);
		ProjectedObjectEventHandlerCache.addEventHandler(this, this.getHandle(),
			"OnStateChanged", listener);
		NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_raw_outgoing_audio_stream_set_on_state_changed(
			this.handle, this.getHandle(), this));
	}

	/**
	 * Expected buffer size by media stack.
	 */
	public long getExpectedBufferSizeInBytes() {
		// The native call fills the Out holder, and checkStatus throws before the value is read if
		// the call failed.
		Out<Long> nativeResult = new Out<Long>();
		NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_raw_outgoing_audio_stream_get_expected_buffer_size_in_bytes(
			this.handle, nativeResult));
		return nativeResult.value;
	}

	@Override
	long getHandle() {
		return this.handle;
	}

	/**
	 * Gets properties of a raw outgoing audio stream.
	 */
	public RawOutgoingAudioStreamProperties getProperties() {
		Out<Long> nativeResult = new Out<Long>();
		NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_raw_outgoing_audio_stream_get_properties(
			this.handle, nativeResult));
		// A handle of 0 means no properties and gives null; any other handle is wrapped with its
		// reference handed over to the wrapper.
		return nativeResult.value == 0 ? null : RawOutgoingAudioStreamProperties.getInstance(nativeResult.value, true);
	}

	/**
	 * Removes OnStateChanged listener.
	 */
	public void removeOnStateChangedListener(AudioStreamStateChangedListener listener) {
		OnStateChangedListeners.remove(listener);
		if (ProjectedObjectEventHandlerCache.removeEventHandler(this, this.getHandle(),
			"OnStateChanged", listener)) {
			// The native callback is unregistered only when the cache says the listener was
			// removed.
			NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_raw_outgoing_audio_stream_set_on_state_changed(
				this.handle, 0, null));
		}
	}

	void restoreEventHandlers() {
		for (AudioStreamStateChangedListener listener : ProjectedObjectEventHandlerCache.<AudioStreamStateChangedListener>getEventHandlers(
			this, this.getHandle(), "OnStateChanged")) {
			this.addOnStateChangedListener(listener);
		}
	}

	/**
	 * Creates new instance of RawOutgoingAudioStream.
	 */
	public RawOutgoingAudioStream(RawOutgoingAudioStreamOptions options) {
		// Create runs before the superclass constructor, so the native stream exists and is owned
		// by this wrapper from the start.
		super(Create(options), true);
	}

	/**
	 * Creates a new RawOutgoingAudioStream instance.
	 */
	static long Create(
		RawOutgoingAudioStreamOptions options) {
		// Null options send handle 0 to the native create call.
		long optionsHandle = 0;
		if (options != null) {
			optionsHandle = options.getHandle();
		}
		Out<Long> nativeResult = new Out<Long>();
		Status nativeStatus = NativeLibrary.sam_raw_outgoing_audio_stream_create_raw_outgoing_audio_stream_options_options(
			optionsHandle, nativeResult);
		NativeLibraryHelpers.checkStatus(nativeResult.value, nativeStatus);
		return nativeResult.value;
	}

	private static RawOutgoingAudioStream getInstance(long cookie) {
		return ProjectedObjectCache.getOrCreate(
			cookie, ModelClass.RawOutgoingAudioStream, RawOutgoingAudioStream.class, false);
	}

	/**
	 * Sends Raw Audio buffer.
	 */
	public CompletableFuture sendRawAudioBuffer(final RawAudioBuffer rawAudioBuffer) {
		// The handle is copied into a final local so the task uses the value read at call time,
		// not the field later.
		final long handle = this.handle;
		return CompletableFuture.runAsync(new Runnable() {
			public void run() {
				// A null buffer is sent as handle 0.
				long rawAudioBufferHandle = 0;
				if (rawAudioBuffer != null) {
					rawAudioBufferHandle = rawAudioBuffer.getHandle();
				}
				// An exception thrown by checkStatus inside the task completes the returned future
				// exceptionally; the caller does not see it as a thrown exception.
				NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_raw_outgoing_audio_stream_send_raw_audio_buffer(
					handle, rawAudioBufferHandle));
			}
		}, executor);
	}
}
