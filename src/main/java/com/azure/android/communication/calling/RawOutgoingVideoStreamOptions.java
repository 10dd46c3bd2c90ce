/*
 * Wraps a native options object holding the ordered list of video formats the application prefers,
 * with the first entry having the highest priority. It extends no wrapper base, so it keeps the
 * handle itself. It loads the native libraries when the class initializes and adds a native
 * reference when built around a handle it does not own. That reference is released in finalize.
 * Formats cross to native code as arrays of handles.
 */
package com.azure.android.communication.calling;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Options for configuring the outgoing video stream.
 */
public final class RawOutgoingVideoStreamOptions {
	static {
		// This runs once at class initialization, before any native call in this class.
		CallClient.loadNativeLibraries();
	}

	long handle;

	/**
	 * When not owned, a reference is added so the release in finalize leaves the native count
	 * balanced.
	 */
	RawOutgoingVideoStreamOptions(long handle, boolean owned) {
		this.handle = handle;
		if (!owned) {
			NativeLibrary.sam_raw_outgoing_video_stream_options_addref(this.handle);
		}
		// Registering in the cache lets getInstance return this wrapper for the same handle.
		ProjectedObjectCache.add(this, this.handle);
	}

	static RawOutgoingVideoStreamOptions getInstance(long cookie, boolean transferOwnership) {
		if (transferOwnership) {
			return ProjectedObjectCache.getOrCreate(
				cookie, ModelClass.RawOutgoingVideoStreamOptions, RawOutgoingVideoStreamOptions.class, true,
				new ProjectedObjectCacheListener() {
				 	@Override
					public void onCacheHit() {
					 	NativeLibrary.sam_raw_outgoing_video_stream_options_release(cookie);
					}
				});
		} else {
			return ProjectedObjectCache.getOrCreate(
				cookie, ModelClass.RawOutgoingVideoStreamOptions, RawOutgoingVideoStreamOptions.class, false);
		}
	}

	private void setFormatsInternal(VideoStreamFormat[] formats) {
		// Each format contributes only its handle, in list order; a null element throws
		// NullPointerException here. For example, two formats give a long array of length 2 and a
		// count of 2.
		long[] formatsHandles = new long[formats.length];
		for (int i = 0; i < formats.length; i++) {
			formatsHandles[i] = formats[i].handle;
		}
		NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_raw_outgoing_video_stream_options_set_formats_internal(
			this.handle, formatsHandles, formats.length));
	}

	@Override
	protected void finalize() {
		// This releases this wrapper's native reference and zeroes the handle.
		NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_raw_outgoing_video_stream_options_release(
			this.handle));
		this.handle = 0;
	}

	/**
	 * Returns the list of preferred video formats by the application.
	 */
	public List<VideoStreamFormat> getFormats() {
		Out<long[]> nativeResult = new Out<long[]>();
		Out<Integer> nativeResultSize = new Out<Integer>();
		NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_raw_outgoing_video_stream_options_get_formats(
			this.handle, nativeResult, nativeResultSize));
		ArrayList<VideoStreamFormat> resultArray = new ArrayList<VideoStreamFormat>();
		// Each returned handle is wrapped with ownership transferred. The list is unmodifiable, so
		// changing the formats requires setFormats.
		for (long obj : nativeResult.value) {
			resultArray.add(VideoStreamFormat.getInstance(obj, true));
		}
		return Collections.unmodifiableList(resultArray);
	}

	long getHandle() {
		return this.handle;
	}

	/**
	 * Sets the list of preferred video formats from applications. The first video stream
	 * format in the list has highest priority.
	 */
	public void setFormats(List<VideoStreamFormat> formats) {
		// The list is copied into an array in the same order, so its first element keeps the
		// highest priority; a null list throws.
		VideoStreamFormat[] formatsArr = new VideoStreamFormat[formats.size()];
		for (int i = 0; i < formats.size(); i++) {
			formatsArr[i] = formats.get(i);
		}
		setFormatsInternal(formatsArr);
	}

	/**
	 * Creates a new instance of RawOutgoingVideoStreamOptions by default settings.
	 */
	public RawOutgoingVideoStreamOptions() {
		Out<Long> nativeResult = new Out<Long>();
		Status nativeStatus = NativeLibrary.sam_raw_outgoing_video_stream_options_create(
			nativeResult);
		// The handle is assigned inside the call, so it is stored before the status is checked.
		NativeLibraryHelpers.checkStatus(this.handle = nativeResult.value, nativeStatus);
		ProjectedObjectCache.add(this, this.handle);
	}
}
