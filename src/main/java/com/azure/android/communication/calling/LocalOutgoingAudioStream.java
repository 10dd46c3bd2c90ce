/*
 * Wraps a native local outgoing audio stream handle and passes its native state-change callbacks
 * on to Java listeners. The public constructor creates the native stream through Create, while
 * getInstance maps an existing handle to a cached wrapper. Adding a listener stores it in the
 * instance list and in the shared event-handler cache, then registers this wrapper with the native
 * side using its handle as the cookie. The static handler later turns that cookie back into the
 * wrapper and notifies every listener in the list. restoreEventHandlers replays the cached
 * listeners onto a newly built wrapper.
 */
package com.azure.android.communication.calling;

import java.util.ArrayList;
import java.util.List;

/**
 * Local outgoing audio stream of the call.
 */
public final class LocalOutgoingAudioStream extends OutgoingAudioStream {

    /**
     * A plain ArrayList, so a listener added twice is notified twice, and one remove call drops
     * only one of the copies.
     */
    private List<AudioStreamStateChangedListener> OnStateChangedListeners = new ArrayList<>();

    LocalOutgoingAudioStream(long handle, boolean calledFromNative) {
        super(handle, calledFromNative);
    }

    /**
     * Initializes a new instance of the class LocalOutgoingAudioStream.
     */
    static /* factory */    long Create() {
        Out<Long> handle = new Out<>();
        // The native create call writes the new handle into the out parameter.
        Status nativeStatus = NativeLibrary.sam_local_outgoing_audio_stream_create(handle /* OUT */);
        // The status is checked before the handle is returned, so a failed creation throws instead
        // of returning a handle.
        NativeLibraryHelpers.checkStatus(handle.value, nativeStatus);
        return handle.value;
    }

    private static void OnStateChangedStaticHandler(long cookie, long e)
    {
        // The cookie is the handle that addOnStateChangedListener registered; if no wrapper is
        // found for it, the event is dropped.
        LocalOutgoingAudioStream instance = getInstance(cookie);
        if (instance != null)
        {
            // A zero event handle is passed to the listeners as null.
            AudioStreamStateChangedEvent e_ = e != 0 ? AudioStreamStateChangedEvent.getInstance(e, false) : null;
            for (AudioStreamStateChangedListener h: instance.OnStateChangedListeners)
            {
                h.onAudioStreamStateChanged(e_);
            }
        }
    }

    static /* conversion */    LocalOutgoingAudioStream getInstance(long handle, boolean calledFromNative) {
        if (calledFromNative) {
            // For handles supplied by native code, the cache-hit callback releases the audio
            // stream reference that came with this handle.
            return ProjectedObjectCache.getOrCreate(handle, ModelClass.LocalOutgoingAudioStream,
                    LocalOutgoingAudioStream.class, true, new ProjectedObjectCacheListener() {
                        @Override public void onCacheHit() {
                            NativeLibrary.sam_call_audio_stream_release(handle);
                        }
                    });
        } else {
            return ProjectedObjectCache.getOrCreate(handle, ModelClass.LocalOutgoingAudioStream,
                    LocalOutgoingAudioStream.class, false);
        }
    }

    public void addOnStateChangedListener(final AudioStreamStateChangedListener listener) {
        this.OnStateChangedListeners.add(listener);
        ProjectedObjectEventHandlerCache.addEventHandler(this, getHandle(), "OnStateChanged", listener);
        // Registers this wrapper as the native delegate with its handle as the cookie; this
        // happens again for each listener that is added.
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_local_outgoing_audio_stream_set_on_state_changed(this.handle, /* Boxed delegate */ getHandle(), this));
    }

    long getHandle() {
        return this.handle;
    }

    public void removeOnStateChangedListener(final AudioStreamStateChangedListener listener) {
        this.OnStateChangedListeners.remove(listener);
        // The native delegate is cleared only when the event-handler cache returns true for this
        // removal.
        if (ProjectedObjectEventHandlerCache.removeEventHandler(this, getHandle(), "OnStateChanged", listener)) {
            NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_local_outgoing_audio_stream_set_on_state_changed(this.handle, /* Boxed delegate */ 0, null));
        }
    }

    void restoreEventHandlers() {
        for (Object handler : ProjectedObjectEventHandlerCache.getEventHandlers(this, getHandle(), "OnStateChanged")) {
            AudioStreamStateChangedListener handler_ = (AudioStreamStateChangedListener) handler;
            addOnStateChangedListener(handler_);
        }
    }

    LocalOutgoingAudioStream(long handle, boolean calledFromNative, boolean restoreEventHandlers) {
        this(handle, calledFromNative);
        if (restoreEventHandlers) {
            // Runs after this(...), so the handle is already set when the cached listeners are
            // registered with the native side again.
            restoreEventHandlers();
        }
    }

    private static /* conversion */    LocalOutgoingAudioStream getInstance(long handle)
    {
        return ProjectedObjectCache.getOrCreate(handle, ModelClass.LocalOutgoingAudioStream, LocalOutgoingAudioStream.class, false);
    }


    public LocalOutgoingAudioStream() {
        this(LocalOutgoingAudioStream.Create(), true);
    }

}
