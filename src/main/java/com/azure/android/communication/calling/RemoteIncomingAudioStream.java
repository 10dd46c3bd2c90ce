/*
 * Projects a native incoming audio stream from a remote participant and forwards changes in its
 * state to Java listeners. The public constructor obtains a new owned handle from Create, while
 * getInstance wraps an existing one through ProjectedObjectCache. Adding a listener stores it
 * locally and in ProjectedObjectEventHandlerCache and registers this object natively; native
 * callbacks reach the static handler, which resolves the projection from thisRef and calls each
 * stored listener in turn. removeOnStateChangedListener unregisters natively only when the cache
 * reports the removal, and restoreEventHandlers replays cached handlers onto a newly built
 * projection.
 */
package com.azure.android.communication.calling;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RemoteIncomingAudioStream extends IncomingAudioStream {
    /**
     * Read by the static handler on every state change, in insertion order; duplicates are kept
     * and called once per entry.
     */
    private List<AudioStreamStateChangedListener> OnStateChangedListeners = new ArrayList<AudioStreamStateChangedListener>();

    RemoteIncomingAudioStream(final long cookie, final boolean ownCookie) {
        super(cookie, ownCookie);
    }

    static long Create() {
        // The new native stream handle comes back through this out parameter and is also the value
        // checkStatus receives alongside the status.
        final Out<Long> nativeOut = new Out<Long>();
        final Status publicResult =
            NativeLibrary.sam_remote_incoming_audio_stream_create(
                nativeOut);

        NativeLibraryHelpers.checkStatus(
            nativeOut.value,
            publicResult);

        return nativeOut.value;
    }

    private static void OnStateChangedStaticHandler(final long thisRef, final long argsCookie) {
        // A null projection for thisRef means there is nothing to notify, so the callback returns
        // without calling any listener.
        RemoteIncomingAudioStream self = RemoteIncomingAudioStream.getInstance(thisRef);
        if (self != null) {
            // The event args are wrapped as borrowed, or passed on as null when the native side
            // supplies a zero cookie.
            AudioStreamStateChangedEvent args = argsCookie != 0 ?
                AudioStreamStateChangedEvent.getInstance(argsCookie, false) :
                null;
            for (AudioStreamStateChangedListener handler : self.OnStateChangedListeners) {
                handler.onAudioStreamStateChanged(args);
            }
        }
    }

    static RemoteIncomingAudioStream getInstance(final long cookie, final boolean ownCookie) {
        if (ownCookie) {
            // On a cache hit the caller's owned reference is released through the audio stream
            // release call, since the cached instance already holds one.
            return ProjectedObjectCache.getOrCreate(
                cookie,
                ModelClass.RemoteIncomingAudioStream,
                RemoteIncomingAudioStream.class,
                true,
                new ProjectedObjectCacheListener() {
                @Override
                public void onCacheHit() {
                    NativeLibrary.sam_call_audio_stream_release(cookie);
                }
            });
        } else {
            return ProjectedObjectCache.getOrCreate(
                cookie,
                ModelClass.RemoteIncomingAudioStream,
                RemoteIncomingAudioStream.class,
                false);
        }
    }

    /** State of audio stream changed */
    public void addOnStateChangedListener(final AudioStreamStateChangedListener internalHandler) {
        this.OnStateChangedListeners.add(internalHandler);
        // Recording the handler under "OnStateChanged" for this handle is what lets
        // restoreEventHandlers find it again.
        ProjectedObjectEventHandlerCache.addEventHandler(this, this.getHandle(), "OnStateChanged", internalHandler);

        // Registration is sent to native code on every add, with the handle and this object, not
        // only for the first listener.
        Status setOnStateChangedResult =
            NativeLibrary.sam_remote_incoming_audio_stream_set_on_state_changed(
                handle,
                this.getHandle(),
                this);

        NativeLibraryHelpers.checkStatus(
            handle,
            setOnStateChangedResult);
    }

    @Override
    long getHandle() {
        return handle;
    }

    /** State of audio stream changed */
    public void removeOnStateChangedListener(final AudioStreamStateChangedListener internalHandler) {
        // Removes only the first equal entry from the local list; a listener that was never added
        // leaves the list unchanged.
        this.OnStateChangedListeners.remove(internalHandler);
        // Native unregistration, with a zero handle and null object, happens only when
        // removeEventHandler returns true.
        if (ProjectedObjectEventHandlerCache.removeEventHandler(this, this.getHandle(), "OnStateChanged", internalHandler)) {
            Status unsetOnStateChangedResult =
                NativeLibrary.sam_remote_incoming_audio_stream_set_on_state_changed(
                    handle,
                    0L,
                    null);

            NativeLibraryHelpers.checkStatus(
                handle,
                unsetOnStateChangedResult);
        }
    }

    void restoreEventHandlers() {
        // Each handler cached for this handle goes back through addOnStateChangedListener, so it
        // is appended locally, stored in the cache again and registered natively again.
        Iterator onStateChangedHandlers = ProjectedObjectEventHandlerCache.getEventHandlers(
            this,
            this.getHandle(),
            "OnStateChanged").iterator();

        while (onStateChangedHandlers.hasNext()) {
            AudioStreamStateChangedListener onStateChangedHandler =
                (AudioStreamStateChangedListener) onStateChangedHandlers.next();
            addOnStateChangedListener(onStateChangedHandler);
        }
    }

    RemoteIncomingAudioStream(final long cookie, final boolean ownCookie, final boolean restoreEventHandlers) {
        this(cookie, ownCookie);
        if (restoreEventHandlers) {
            restoreEventHandlers();
        }
    }

    private static RemoteIncomingAudioStream getInstance(final long cookie) {
        // Borrowed lookup for the static handler; false attaches no release listener, so the
        // native reference count is untouched.
        return ProjectedObjectCache.getOrCreate(
            cookie,
            ModelClass.RemoteIncomingAudioStream,
            RemoteIncomingAudioStream.class,
            false);
    }

    public RemoteIncomingAudioStream() {
        // Create runs as the argument to super, so the native stream exists before the base class
        // wraps it as an owned handle.
        super(Create(), true);
    }
}
