/*
 * Wraps a native incoming video stream and adds start and stop plus two event channels, raw frames
 * and state changes. Events enter through the static handlers, which find the cached wrapper for
 * the stream handle and call each listener in that wrapper's list. Adding a listener records it in
 * the Java list and in ProjectedObjectEventHandlerCache under the handle and event name, then
 * registers this object for the native callback. Removing a listener clears the native callback
 * only when the cache's removal returns true. A wrapper built with autoRef set re-adds the
 * listeners the cache holds for its handle.
 */
package com.azure.android.communication.calling;

import java.util.ArrayList;
import java.util.List;

/**
 * A Raw MediaStream.
 */
public final class RawIncomingVideoStream extends IncomingVideoStream {
	/**
	 * The lookup never takes ownership, and if no wrapper is cached for handle the frame is
	 * dropped. An argsHandle of 0 reaches listeners as a null event.
	 */
	private static void OnRawVideoFrameReceivedStaticHandler(long handle, long argsHandle) {
		RawIncomingVideoStream instance = RawIncomingVideoStream.getInstance(handle);
		if (instance != null) {
			RawVideoFrameReceivedEvent args = argsHandle == 0 ? null :
				RawVideoFrameReceivedEvent.getInstance(argsHandle, false);
			// Listeners run in the order they were added, on whatever thread invoked this handler.
			for (RawVideoFrameReceivedListener listener : instance.OnRawVideoFrameReceivedListeners) {
				listener.onRawVideoFrameReceived(args);
			}
		}
	}
	private static void OnStateChangedStaticHandler(long handle, long argsHandle) {
		RawIncomingVideoStream instance = RawIncomingVideoStream.getInstance(handle);
		if (instance != null) {
			VideoStreamStateChangedEvent args = argsHandle == 0 ? null :
				VideoStreamStateChangedEvent.getInstance(argsHandle, false);
			for (VideoStreamStateChangedListener listener : instance.OnStateChangedListeners) {
				listener.onVideoStreamStateChanged(args);
			}
		}
	}

	static RawIncomingVideoStream getInstance(long cookie, boolean transferOwnership) {
		if (transferOwnership) {
			return ProjectedObjectCache.getOrCreate(
				cookie, ModelClass.RawIncomingVideoStream, RawIncomingVideoStream.class, true,
				new ProjectedObjectCacheListener() {
				 	@Override
					public void onCacheHit() {
					 	NativeLibrary.sam_call_video_stream_release(cookie);
					}
				});
		} else {
			return ProjectedObjectCache.getOrCreate(
				cookie, ModelClass.RawIncomingVideoStream, RawIncomingVideoStream.class, false);
		}
	}

	/**
	 * An ArrayList, so adding the same listener twice delivers each event to it twice.
	 */
	private List<RawVideoFrameReceivedListener> OnRawVideoFrameReceivedListeners =
		new ArrayList<RawVideoFrameReceivedListener>();
	private List<VideoStreamStateChangedListener> OnStateChangedListeners =
		new ArrayList<VideoStreamStateChangedListener>();

	RawIncomingVideoStream(long handle, boolean owned) {
		super(handle, owned);
	}

	/**
	 * With autoRef, listeners cached earlier for this handle are attached to the new wrapper, so a
	 * fresh Java object for the same native stream keeps receiving events.
	 */
	RawIncomingVideoStream(long handle, boolean owned, boolean autoRef) {
		this(handle, owned);
		if (autoRef) {
			this.restoreEventHandlers();
		}
	}

	/**
	 * Adds OnRawVideoFrameReceived listener.
	 */
	public void addOnRawVideoFrameReceivedListener(RawVideoFrameReceivedListener listener) {
		// The order is Java list, then handler cache, then native registration. The native call
		// passes this wrapper every time, so each add re-registers the same callback rather than a
		// per-listener one.
		OnRawVideoFrameReceivedListeners.add(listener);
		ProjectedObjectEventHandlerCache.addEventHandler(this, this.getHandle(),
			"OnRawVideoFrameReceived", listener);
		NativeLibraryHelpers.checkStatus(this.handle,
			NativeLibrary.sam_raw_incoming_video_stream_set_on_raw_video_frame_received(
				this.handle, this.getHandle(), this));
	}

	/**
	 * Adds OnStateChanged listener.
	 */
	public void addOnStateChangedListener(VideoStreamStateChangedListener listener) {
		OnStateChangedListeners.add(listener);
		ProjectedObjectEventHandlerCache.addEventHandler(this, this.getHandle(),
			"OnStateChanged", listener);
		NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_raw_incoming_video_stream_set_on_state_changed(
			this.handle, this.getHandle(), this));
	}

	@Override
	long getHandle() {
		return this.handle;
	}

	/**
	 * Removes OnRawVideoFrameReceived listener.
	 */
	public void removeOnRawVideoFrameReceivedListener(RawVideoFrameReceivedListener listener) {
		OnRawVideoFrameReceivedListeners.remove(listener);
		// The native callback is cleared, by passing 0 and null, only when the cache reports the
		// removal; otherwise the native registration is left as it was.
		if (ProjectedObjectEventHandlerCache.removeEventHandler(this, this.getHandle(),
			"OnRawVideoFrameReceived", listener)) {
			NativeLibraryHelpers.checkStatus(this.handle,
				NativeLibrary.sam_raw_incoming_video_stream_set_on_raw_video_frame_received(
					this.handle, 0, null));
		}
	}

	/**
	 * Removes OnStateChanged listener.
	 */
	public void removeOnStateChangedListener(VideoStreamStateChangedListener listener) {
		OnStateChangedListeners.remove(listener);
		if (ProjectedObjectEventHandlerCache.removeEventHandler(this, this.getHandle(),
			"OnStateChanged", listener)) {
			NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_raw_incoming_video_stream_set_on_state_changed(
				this.handle, 0, null));
		}
	}

	void restoreEventHandlers() {
		// The listeners come from the cache keyed by this handle and event name, and each is
		// attached again through the public add methods.
		for (RawVideoFrameReceivedListener listener : ProjectedObjectEventHandlerCache.<RawVideoFrameReceivedListener>getEventHandlers(
			this, this.getHandle(), "OnRawVideoFrameReceived")) {
			this.addOnRawVideoFrameReceivedListener(listener);
		}
		for (VideoStreamStateChangedListener listener : ProjectedObjectEventHandlerCache.<VideoStreamStateChangedListener>getEventHandlers(
			this, this.getHandle(), "OnStateChanged")) {
			this.addOnStateChangedListener(listener);
		}
	}

	/**
	 * Starts a remote video incoming raw stream.
	 */
	public void start() {
		// A failing native status is turned into an exception by checkStatus, so start throws
		// rather than returning a result.
		NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_raw_incoming_video_stream_start(
			this.handle));
	}

	/**
	 * Stops a remote video incoming raw stream.
	 */
	public void stop() {
		NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_raw_incoming_video_stream_stop(
			this.handle));
	}

	/**
	 * Used by the static event handlers; the lookup never transfers ownership of the handle.
	 */
	private static RawIncomingVideoStream getInstance(long cookie) {
		return ProjectedObjectCache.getOrCreate(
			cookie, ModelClass.RawIncomingVideoStream, RawIncomingVideoStream.class, false);
	}
}
