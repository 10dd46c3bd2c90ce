/*
 * Wraps a native local camera video stream: creating it from a camera device and an Android
 * context, state-change listeners, access to the video effects feature, render bindings and camera
 * switching. The public constructor goes through Create, which checks permissions before the
 * native create call. State-change events arrive at a static handler keyed by the stream handle
 * and are passed to a copy-on-write listener list. switchSource works with the stream's
 * VideoStreamRenderer: it releases the renderer's local binding, runs the native switch on the
 * shared pool, waits for it, and then recreates the binding.
 */
package com.azure.android.communication.calling;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import java9.util.concurrent.CompletableFuture;

/**
 * Local video stream of the call.
 */
public final class LocalVideoStream extends OutgoingVideoStream {

    /**
     * Shared by all instances; switchSourceInternal runs its native call on this pool instead of
     * the caller's thread.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * CopyOnWriteArrayList lets listeners be added or removed while the static handler is
     * iterating, without a ConcurrentModificationException.
     */
    private List<VideoStreamStateChangedListener> OnStateChangedListeners = new CopyOnWriteArrayList<>();

    LocalVideoStream(long handle, boolean calledFromNative) {
        super(handle, calledFromNative);
    }

    /**
     * Creates the native local video stream for the given camera and returns its handle.
     */
    static /* factory */    long Create(final VideoDeviceInfo source, final Context context) {
        long source_ = source != null ? source.getHandle() : /* null handle */ 0;
        Out<Long> handle = new Out<>();
        // Runs before the native create call, so if it throws, no native stream is created.
        PermissionUtility.throwIfNotAppropriatePermissions(context, false, true);
        Status nativeStatus = NativeLibrary.sam_local_video_stream_create_video_device_info_camera_context_context(source_, context, handle /* OUT */);
        NativeLibraryHelpers.checkStatus(handle.value, nativeStatus);
        return handle.value;
    }

    private static void OnStateChangedStaticHandler(long cookie, long e)
    {
        // The cookie is the stream handle registered in addOnStateChangedListener; a zero event
        // handle reaches the listeners as null.
        LocalVideoStream instance = getInstance(cookie);
        if (instance != null)
        {
            VideoStreamStateChangedEvent e_ = e != 0 ? VideoStreamStateChangedEvent.getInstance(e, false) : null;
            for (VideoStreamStateChangedListener h: instance.OnStateChangedListeners)
            {
                h.onVideoStreamStateChanged(e_);
            }
        }
    }

    private void createBindingInternal(int resolutionIndex, long out) {
        // The resolution index and the out value go to the native call unchanged; a failing status
        // throws.
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_local_video_stream_create_binding_internal(this.handle, resolutionIndex, out));
    }

    static /* conversion */    LocalVideoStream getInstance(long handle, boolean calledFromNative) {
        if (calledFromNative) {
            return ProjectedObjectCache.getOrCreate(handle, ModelClass.LocalVideoStream,
                    LocalVideoStream.class, true, new ProjectedObjectCacheListener() {
                        @Override public void onCacheHit() {
                            // For handles supplied by native code, a cache hit releases the video
                            // stream reference that came with this handle.
                            NativeLibrary.sam_call_video_stream_release(handle);
                        }
                    });
        } else {
            return ProjectedObjectCache.getOrCreate(handle, ModelClass.LocalVideoStream,
                    LocalVideoStream.class, false);
        }
    }

    /**
     * Returns local video effects feature instance associated with this stream if any.
     * If no feature is associated with this stream, this API will return a null value.
     */
    private LocalVideoStreamFeature getLocalVideoEffectsFeature() {
        Out<Long> out_ = new Out<>();
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_local_video_stream_get_local_video_effects_feature(this.handle, out_ /* OUT */));
        // A zero handle means no feature is attached and gives null; otherwise the factory wraps
        // the handle with calledFromNative set to true.
        return out_.value != 0 ? Factories.LocalVideoStreamFeatureFactory(out_.value, true) : null;
    }

    private int getVideoObjectId() {
        Out<Integer> video_object_id = new Out<>();
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_local_video_stream_get_video_object_id(this.handle, video_object_id /* OUT */));
        return video_object_id.value;
    }

    private void releaseBindingInternal(int resolutionIndex, long out) {
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_local_video_stream_release_binding_internal(this.handle, resolutionIndex, out));
    }

    /**
     * Sets local preferred VideoDevice.
     */
    private void setVideoDevice(final VideoDeviceInfo videoDevice) {
        long videoDevice_ = videoDevice != null ? videoDevice.getHandle() : /* null handle */ 0;
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_local_video_stream_set_video_device(this.handle, videoDevice_));
    }

    /**
     * Switches between available cameras. This is an asynchronous API.
     */
    private CompletableFuture switchSourceInternal(final VideoDeviceInfo videoDevice) {
        // The handle is copied into a local variable so the runnable uses the value it had when
        // switching was requested.
        long it = this.handle;
        return CompletableFuture.runAsync(new Runnable() {
            @Override public void run() {
                long videoDevice_ = videoDevice != null ? videoDevice.getHandle() : /* null handle */ 0;
                long it_ = it;
                // A failing status throws inside the runnable, which completes the future
                // exceptionally; switchSource's get() sees this as an ExecutionException.
                NativeLibraryHelpers.checkStatus(it_, NativeLibrary.sam_local_video_stream_switch_source_internal(it_, videoDevice_));
            }
        }, executor);
    }

    public void addOnStateChangedListener(final VideoStreamStateChangedListener listener) {
        this.OnStateChangedListeners.add(listener);
        ProjectedObjectEventHandlerCache.addEventHandler(this, getHandle(), "OnStateChanged", listener);
        // Registers this wrapper as the native delegate with its handle as the cookie, once for
        // each added listener.
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_local_video_stream_set_on_state_changed(this.handle, /* Boxed delegate */ getHandle(), this));
    }

    void createBinding(int resolutionIndex, long out) {
        createBindingInternal(resolutionIndex, out);
    }

    /**
     * Returns video stream feature interface.
     *
     * @return Returns an instance of a `LocalVideoStreamFeature` derived class for the specified key, or null if no
     * such feature object exists.
     */
    public <TLocalVideoStreamFeature extends LocalVideoStreamFeature> TLocalVideoStreamFeature feature(LocalVideoStreamFeatureFactory<TLocalVideoStreamFeature> key)
    {
        // The key supplies a feature class, and the private overload below turns that class into a
        // wrapper.
        return this.feature(key.getLocalVideoStreamFeatureImpl());
    }

    long getHandle() {
        return this.handle;
    }

    public VideoDeviceInfo getSource() {
        Out<Long> source = new Out<>();
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_local_video_stream_get_source(this.handle, source /* OUT */));
        // A zero source handle gives null.
        return source.value != 0 ? VideoDeviceInfo.getInstance(source.value, true) : null;
    }

    @Deprecated public boolean isSending() {
        Out<Boolean> value = new Out<>();
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_local_video_stream_get_is_sending(this.handle, value /* OUT */));
        return value.value;
    }

    void releaseBinding(int resolutionIndex, long out) {
        releaseBindingInternal(resolutionIndex, out);
    }

    public void removeOnStateChangedListener(final VideoStreamStateChangedListener listener) {
        this.OnStateChangedListeners.remove(listener);
        // The native delegate is cleared only when the event-handler cache returns true for the
        // removal.
        if (ProjectedObjectEventHandlerCache.removeEventHandler(this, getHandle(), "OnStateChanged", listener)) {
            NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_local_video_stream_set_on_state_changed(this.handle, /* Boxed delegate */ 0, null));
        }
    }

    void restoreEventHandlers() {
        for (Object handler : ProjectedObjectEventHandlerCache.getEventHandlers(this, getHandle(), "OnStateChanged")) {
            VideoStreamStateChangedListener handler_ = (VideoStreamStateChangedListener) handler;
            addOnStateChangedListener(handler_);
        }
    }

    public CompletableFuture switchSource(final VideoDeviceInfo camera) {
        final LocalVideoStream localVideoStream = this;
        return CompletableFuture.runAsync(new Runnable() {
            @Override
            public void run() {

                // A pseudo-random id between 0 and 16777214 (for example, Math.random() returning
                // 0.5 gives 8388607). The same id is passed to both the release call and the
                // recreate call.
                final int switchingBindingId = (int) (Math.random() * 16777215.0);
                // A null renderer means the stream is not being rendered, so both binding steps
                // are skipped.
                final VideoStreamRenderer renderer = VideoStreamRenderer.getRenderer(localVideoStream);
                final boolean rendered = renderer != null;
                if (rendered) {
                    renderer.releaseLocalBindingForSwitching(switchingBindingId);
                }

                try {
                    // get() blocks this thread until the native switch finishes on the shared
                    // executor; the binding has already been released by this point.
                    localVideoStream.switchSourceInternal(camera).get(); // blocks for switch source
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // Both an interrupt and a failed switch are rethrown as a switch-source
                    // failure, which completes the future returned to the caller exceptionally.
                    throw new CallingCommunicationException(CallingCommunicationErrors.LOCAL_VIDEO_STREAM_SWITCH_SOURCE_FAILURE);
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    throw new CallingCommunicationException(CallingCommunicationErrors.LOCAL_VIDEO_STREAM_SWITCH_SOURCE_FAILURE);
                }

                if (rendered) {
                    renderer.recreateLocalBindingForSwitching(switchingBindingId);
                }
            }
        }, Executors.newCachedThreadPool());
    }

    private <TLocalVideoStreamFeature extends LocalVideoStreamFeature> TLocalVideoStreamFeature feature(Class<TLocalVideoStreamFeature> featureClass)
    {
        // Only the video effects feature is recognised here; it can still be null when the native
        // side has no such feature attached.
        if (featureClass == LocalVideoEffectsFeature.class)
        {
            return (TLocalVideoStreamFeature) (Object)this.getLocalVideoEffectsFeature();
        }

        // Any other feature class throws instead of returning null.
        throw new CallingCommunicationException(CallingCommunicationErrors.FEATURE_EXTENSION_NOT_FOUND, "Feature extension not found");
    }

    LocalVideoStream(long handle, boolean calledFromNative, boolean restoreEventHandlers) {
        this(handle, calledFromNative);
        if (restoreEventHandlers) {
            restoreEventHandlers();
        }
    }

    private static /* conversion */    LocalVideoStream getInstance(long handle)
    {
        return ProjectedObjectCache.getOrCreate(handle, ModelClass.LocalVideoStream, LocalVideoStream.class, false);
    }

    public LocalVideoStream(
        VideoDeviceInfo source,
        Context context) {

        // Create runs first, including its permission check, before any wrapper state exists.
        this(LocalVideoStream.Create(source, context), true);
    }

}
