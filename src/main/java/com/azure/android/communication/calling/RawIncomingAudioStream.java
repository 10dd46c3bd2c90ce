/*
 * Wraps a native incoming audio stream and delivers its mixed audio buffers and state changes to
 * Java listeners. The public constructor creates the native stream from options, while the package
 * constructors adopt an existing handle and can re-register listeners saved in
 * ProjectedObjectEventHandlerCache. Adding a listener stores it in a per-event list, records it in
 * that cache and registers this object with native code. Native events arrive in a static handler,
 * which finds the wrapper by cookie and calls every listener in the list in the order they were
 * added.
 */
package com.azure.android.communication.calling;

import java.util.ArrayList;
import java.util.List;

/**
 * An audio stream exposing the raw data as an IncomingMixedAudioEvent.
 */
public final class RawIncomingAudioStream extends IncomingAudioStream {
    /**
     * Builds the native stream from the options; null options are passed to the native create call
     * as handle 0. The created handle is checked with checkStatus before it is returned.
     */
    static long Create(RawIncomingAudioStreamOptions rawOptions) {
        Out<Long> handleOut = new Out<>();

        long cHandle = 0;
        if (rawOptions != null) {
            cHandle = rawOptions.getHandle();
        }

        Status status = NativeLibrary.sam_raw_incoming_audio_stream_create_raw_incoming_audio_stream_options_options(cHandle, handleOut);
        NativeLibraryHelpers.checkStatus(handleOut.value, status);
        return handleOut.value;
    }

    static RawIncomingAudioStream getInstance(long cookie, boolean addRef) {
        return addRef
                ? ProjectedObjectCache.getOrCreate(
                cookie,
                ModelClass.RawIncomingAudioStream,
                RawIncomingAudioStream.class,
                true,
                new ProjectedObjectCacheListener() {
                    @Override
                    public void onCacheHit() {
                        NativeLibrary.sam_call_audio_stream_release(cookie);
                    }
                }
        )
                : ProjectedObjectCache.getOrCreate(
                cookie,
                ModelClass.RawIncomingAudioStream,
                RawIncomingAudioStream.class,
                false
        );
    }

    /**
     * This lookup is used by the static event handlers. It passes addRef false and no cache-hit
     * listener, so finding an existing wrapper makes no release call.
     */
    private static RawIncomingAudioStream getInstance(long cookie) {
        return ProjectedObjectCache.getOrCreate(cookie, ModelClass.RawIncomingAudioStream, RawIncomingAudioStream.class,
                false);
    }

    @Override
    long getHandle() {
        return handle;
    }

    public RawIncomingAudioStream(RawIncomingAudioStreamOptions options) {
        // Passing true adopts the reference returned by Create instead of adding another one.
        super(Create(options), true);
    }

    RawIncomingAudioStream(long handle, boolean shouldAddRef) {
        super(handle, shouldAddRef);
    }

    private List<IncomingMixedAudioListener> OnMixedAudioBufferReceivedListeners = new ArrayList<>();
    private List<AudioStreamStateChangedListener> OnStateChangedListeners = new ArrayList<>();

    /**
     * Register for notifications to handle an event received for each incoming mixed audio buffer.
     *
     * @param handler The callback handler
     */
    public void addOnMixedAudioBufferReceivedListener(IncomingMixedAudioListener handler) {
        // Adding the same handler twice stores it twice, so it is called twice for each buffer.
        // The native registration is repeated on every add, using this object and its handle as
        // the cookie.
        OnMixedAudioBufferReceivedListeners.add(handler);
        ProjectedObjectEventHandlerCache.addEventHandler(this, getHandle(), "OnMixedAudioBufferReceived", handler);
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_raw_incoming_audio_stream_set_on_mixed_audio_buffer_received(handle, getHandle(), this));
    }

    /**
     * Removes callback for notifications to handle an event received for each incoming mixed audio buffer.
     *
     * @param handler The callback handler
     */
    public void removeOnMixedAudioBufferReceivedListener(IncomingMixedAudioListener handler) {
        OnMixedAudioBufferReceivedListeners.remove(handler);
        // List.remove drops only the first matching entry. The native callback is cleared with 0
        // and null only when removeEventHandler returns true.
        if (ProjectedObjectEventHandlerCache.removeEventHandler(this, getHandle(), "OnMixedAudioBufferReceived", handler)) {
            NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_raw_incoming_audio_stream_set_on_mixed_audio_buffer_received(handle, 0, null));
        }
    }

    private static void OnMixedAudioBufferReceivedStaticHandler(long cookie, long argsHandle) {
        RawIncomingAudioStream handler = getInstance(cookie);
        // A null wrapper means no Java object was found for the cookie, so the event is dropped
        // without calling any listener.
        if (handler == null) {
            return;
        }

        IncomingMixedAudioEvent args = null;
        // A zero args handle reaches the listeners as a null event.
        if (argsHandle != 0) {
            args = IncomingMixedAudioEvent.getInstance(argsHandle, false);
        }

        for (IncomingMixedAudioListener ha : handler.OnMixedAudioBufferReceivedListeners) {
            ha.onIncomingMixedAudio(args);
        }
    }

    /**
     * Register for notifications to handle a state change of this stream.
     *
     * @param handler The callback handler
     */
    public void addOnStateChangedListener(AudioStreamStateChangedListener handler) {
        OnStateChangedListeners.add(handler);
        ProjectedObjectEventHandlerCache.addEventHandler(this, getHandle(), "OnStateChanged", handler);
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_raw_incoming_audio_stream_set_on_state_changed(handle, getHandle(), this));
    }

    /**
     * Removes callback for notifications to handle a state change of this stream.
     *
     * @param handler The callback handler
     */
    public void removeOnStateChangedListener(AudioStreamStateChangedListener handler) {
        OnStateChangedListeners.remove(handler);
        // As with the buffer listener, the native state callback is cleared only when
        // removeEventHandler returns true.
        if (ProjectedObjectEventHandlerCache.removeEventHandler(this, getHandle(), "OnStateChanged", handler)) {
            NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_raw_incoming_audio_stream_set_on_state_changed(handle, 0, null));
        }
    }

    private static void OnStateChangedStaticHandler(long cookie, long argsHandle) {
        RawIncomingAudioStream handler = getInstance(cookie);
        if (handler == null) {
            return;
        }

        AudioStreamStateChangedEvent args = null;
        if (argsHandle != 0) {
            args = AudioStreamStateChangedEvent.getInstance(argsHandle, false);
        }

        for (AudioStreamStateChangedListener ha : handler.OnStateChangedListeners) {
            ha.onAudioStreamStateChanged(args);
        }
    }

    /**
     * Restores event handlers if needed
     */
    void restoreEventHandlers() {
        // Re-adds each cached handler through the public add methods, which append it to the list
        // and register the native callbacks again.
        for (Object handlerTokenObj : ProjectedObjectEventHandlerCache.getEventHandlers(this, getHandle(), "OnMixedAudioBufferReceived")) {
            IncomingMixedAudioListener handlerToken = (IncomingMixedAudioListener) handlerTokenObj;
            addOnMixedAudioBufferReceivedListener(handlerToken);
        }
        for (Object handlerTokenObj : ProjectedObjectEventHandlerCache.getEventHandlers(this, getHandle(), "OnStateChanged")) {
            AudioStreamStateChangedListener handlerToken = (AudioStreamStateChangedListener) handlerTokenObj;
            addOnStateChangedListener(handlerToken);
        }
    }

    RawIncomingAudioStream(long handle, boolean shouldAddRef, boolean restoreHandlers) {
        this(handle, shouldAddRef);
        // Runs after this(...), so the listener lists are already initialized and the handle is
        // set before any handler is re-added.
        if (restoreHandlers) {
            restoreEventHandlers();
        }
    }
}
