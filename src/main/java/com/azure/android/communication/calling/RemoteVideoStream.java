/*
 * Wraps a native remote video stream handle on top of IncomingVideoStream, adding a state-changed
 * event, start and stop, and binding calls that forward to native functions. State listeners live
 * in a CopyOnWriteArrayList. addOnStateChangedListener appends to it, records the callback in
 * ProjectedObjectEventHandlerCache and sets the native handler, and the static handler fans events
 * out to the list. getInstance and the withEvents constructor follow the same adopt-or-addref and
 * restore pattern as the participant wrapper.
 */
package com.azure.android.communication.calling;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RemoteVideoStream extends IncomingVideoStream {
    /**
     * Copy-on-write list, so the static handler can iterate while listeners change; duplicates are
     * kept and each one runs.
     */
    private List<VideoStreamStateChangedListener> OnStateChangedListeners = new CopyOnWriteArrayList<>();

    RemoteVideoStream(long handle, boolean keepHandle) {
        super(handle, keepHandle);
    }

    /**
     * Native state events arrive here. A null lookup drops the event, and a zero event handle
     * gives listeners null. Callbacks run in registration order over a snapshot of the listeners, so
     * they may add or remove this stream's state listeners while running.
     */
    private static void OnStateChangedStaticHandler(long remoteVideoStreamHandle, long videoStreamStateChangedEventHandle) {
        RemoteVideoStream copy = getInstance(remoteVideoStreamHandle);
        if (copy != null) {
            VideoStreamStateChangedEvent videoStreamStateChangedEvent = null;
            if (videoStreamStateChangedEventHandle != 0) {
                videoStreamStateChangedEvent = VideoStreamStateChangedEvent.getInstance(videoStreamStateChangedEventHandle, false);
            }
            for (VideoStreamStateChangedListener callback : copy.OnStateChangedListeners) {
                callback.onVideoStreamStateChanged(videoStreamStateChangedEvent);
            }
        }        
    }    

    /**
     * The handle parameter is the binding target and shadows the field, while this.handle is the
     * stream's own native handle; streamType passes through unchanged.
     */
    private void createBindingInternal(int streamType, long handle) {
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_remote_video_stream_create_binding_internal(this.handle, streamType, handle));
    }

    /**
     * keepHandle true adopts the caller's reference. On a cache hit the surplus reference is
     * released through sam_call_video_stream_release, the call-video-stream release rather than a
     * remote-specific one.
     */
    static RemoteVideoStream getInstance(long handle, boolean keepHandle) {
        if (keepHandle) {
            return ProjectedObjectCache.getOrCreate(handle, ModelClass.RemoteVideoStream, RemoteVideoStream.class, true, new ProjectedObjectCacheListener() {
                @Override
                public void onCacheHit() {
                    NativeLibrary.sam_call_video_stream_release(handle);
                }
            });
        } else {
           return ProjectedObjectCache.getOrCreate(handle, ModelClass.RemoteVideoStream, RemoteVideoStream.class, false);
        }
    }

    private void releaseBindingExInternal(int streamType, long handle) {
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_remote_video_stream_release_binding_ex_internal(this.handle, streamType, handle));
    }

    private void releaseBindingInternal(long handle) {
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_remote_video_stream_release_binding_internal(this.handle, handle));
    }

    private void startInternal() {
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_remote_video_stream_start_internal(this.handle));
    }

    private void stopInternal() {
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_remote_video_stream_stop_internal(this.handle));
    }

    /**
     * Appends the callback, records it under OnStateChanged, then sets the native handler with
     * this stream's handle as context. The setter runs on every add.
     */
    public void addOnStateChangedListener(VideoStreamStateChangedListener callback) {
        OnStateChangedListeners.add(callback);
        ProjectedObjectEventHandlerCache.addEventHandler(this, getHandle(), "OnStateChanged", callback);
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_remote_video_stream_set_on_state_changed(this.handle, getHandle(), this));
    }

    /**
     * Package-private entry that forwards to the private native wrapper, with the target handle
     * passed through unchanged.
     */
    void createBinding(int streamType, long handle) {
        createBindingInternal(streamType, handle);
    }

    @Override
    long getHandle() {
        return this.handle;
    }

    @Deprecated
    public boolean isAvailable() {
        Out<Boolean> outIsAvailable = new Out<>();
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_remote_video_stream_get_is_available(this.handle, outIsAvailable));

        return outIsAvailable.value;
    }

    /**
     * Forwards the binding target handle to the native release call.
     */
    void releaseBinding(long handle) {
        releaseBindingInternal(handle);
    }

    /**
     * Removes one matching entry. The native handler is cleared only when the cache removal
     * returns true.
     */
    public void removeOnStateChangedListener(VideoStreamStateChangedListener callback) {
        OnStateChangedListeners.remove(callback);
        if (ProjectedObjectEventHandlerCache.removeEventHandler(this, getHandle(), "OnStateChanged", callback)) {
            NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_remote_video_stream_set_on_state_changed(this.handle, 0L, null));
        }
    }

    /**
     * Replays the callbacks recorded for this handle through addOnStateChangedListener, which
     * records each one again and re-sets the native handler.
     */
    void restoreEventHandlers() {
        for (Object callback : ProjectedObjectEventHandlerCache.getEventHandlers(this, getHandle(), "OnStateChanged")) {
            addOnStateChangedListener((VideoStreamStateChangedListener) callback);
        }
    }

    void start() {
        startInternal();
    }

    void stop() {
        stopInternal();
    }

    /**
     * Non-adopting lookup for the static handler; a newly created wrapper adds its own reference.
     */
    private static RemoteVideoStream getInstance(long handle) {
        return ProjectedObjectCache.getOrCreate(handle, ModelClass.RemoteVideoStream, RemoteVideoStream.class, false);
    }

    /**
     * Chains first, so the handle is set and the wrapper cached before restoreEventHandlers runs.
     */
    RemoteVideoStream(long handle, boolean keepHandle, boolean withEvents) {
        this(handle, keepHandle);
        if (withEvents) {
            restoreEventHandlers();
        }
    }
}
