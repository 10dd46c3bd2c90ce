/*
 * Projects the native recording feature of a call, reporting whether recording is active and
 * forwarding changes of that state to Java listeners. Adding a listener puts it in a local list
 * and in ProjectedObjectEventHandlerCache, then registers this object with native code; native
 * code calls the static handler with the handle as thisRef, which finds the projection and calls
 * each listener in the local list. Removing a listener clears the native registration only when
 * removeEventHandler returns true. restoreEventHandlers re-adds the cached handlers when a
 * projection is built with that flag set.
 */
package com.azure.android.communication.calling;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RecordingCallFeature extends CallFeature {
    /**
     * Listeners of this Java object, iterated on every native callback; ArrayList keeps
     * duplicates, so a listener added twice is called twice.
     */
    private List<PropertyChangedListener> OnIsRecordingActiveChangedListeners = new ArrayList<PropertyChangedListener>();

    RecordingCallFeature(final long cookie, final boolean ownCookie) {
        super(cookie, ownCookie);
    }

    private static void OnIsRecordingActiveChangedStaticHandler(final long thisRef, final long argsCookie) {
        // thisRef is the handle registered in addOnIsRecordingActiveChangedListener; a null result
        // means no projection was found for it, and the event is dropped.
        RecordingCallFeature self = RecordingCallFeature.getInstance(thisRef);
        if (self != null) {
            // A zero argsCookie reaches listeners as a null event; any other cookie is wrapped as
            // borrowed, without taking ownership.
            PropertyChangedEvent args = argsCookie != 0 ?
                PropertyChangedEvent.getInstance(argsCookie, false) :
                null;
            for (PropertyChangedListener handler : self.OnIsRecordingActiveChangedListeners) {
                handler.onPropertyChanged(args);
            }
        }
    }

    static RecordingCallFeature getInstance(final long cookie, final boolean ownCookie) {
        if (ownCookie) {
            return ProjectedObjectCache.getOrCreate(
                cookie,
                ModelClass.RecordingCallFeature,
                RecordingCallFeature.class,
                true,
                new ProjectedObjectCacheListener() {
                @Override
                public void onCacheHit() {
                    NativeLibrary.sam_call_feature_release(cookie);
                }
            });
        } else {
            return ProjectedObjectCache.getOrCreate(
                cookie,
                ModelClass.RecordingCallFeature,
                RecordingCallFeature.class,
                false);
        }
    }

    /** Event raised when recording active changes */
    public void addOnIsRecordingActiveChangedListener(final PropertyChangedListener internalHandler) {
        this.OnIsRecordingActiveChangedListeners.add(internalHandler);
        // The handler is also stored under the "OnIsRecordingActiveChanged" key for this handle,
        // so restoreEventHandlers can find it later.
        ProjectedObjectEventHandlerCache.addEventHandler(this, this.getHandle(), "OnIsRecordingActiveChanged", internalHandler);

        // Native registration is repeated on every add, passing both the handle and this object so
        // the static handler can map back to it.
        Status setOnIsRecordingActiveChangedResult =
            NativeLibrary.sam_recording_call_feature_set_on_is_recording_active_changed(
                handle,
                this.getHandle(),
                this);

        NativeLibraryHelpers.checkStatus(
            handle,
            setOnIsRecordingActiveChangedResult);
    }

    @Override
    long getHandle() {
        return handle;
    }

    /** Returns true if recording is active */
    public boolean isRecordingActive() {
        final Out<Boolean> isRecordingActiveOut = new Out<Boolean>();
        final Status publicGetIsRecordingActiveResult =
            NativeLibrary.sam_recording_call_feature_get_is_recording_active(
                handle,
                isRecordingActiveOut);

        NativeLibraryHelpers.checkStatus(
            handle,
            publicGetIsRecordingActiveResult);

        return isRecordingActiveOut.value;
    }

    /** Event raised when recording active changes */
    public void removeOnIsRecordingActiveChangedListener(final PropertyChangedListener internalHandler) {
        // ArrayList.remove drops only the first matching entry, and does nothing if the listener
        // was never added.
        this.OnIsRecordingActiveChangedListeners.remove(internalHandler);
        // The callback is unset natively, with a zero handle and null object, only when
        // removeEventHandler returns true; otherwise the native registration stays in place.
        if (ProjectedObjectEventHandlerCache.removeEventHandler(this, this.getHandle(), "OnIsRecordingActiveChanged", internalHandler)) {
            Status unsetOnIsRecordingActiveChangedResult =
                NativeLibrary.sam_recording_call_feature_set_on_is_recording_active_changed(
                    handle,
                    0L,
                    null);

            NativeLibraryHelpers.checkStatus(
                handle,
                unsetOnIsRecordingActiveChangedResult);
        }
    }

    void restoreEventHandlers() {
        // Each cached handler is passed back through addOnIsRecordingActiveChangedListener, which
        // appends it to the local list, stores it again in the event handler cache and registers
        // natively again.
        Iterator onIsRecordingActiveChangedHandlers = ProjectedObjectEventHandlerCache.getEventHandlers(
            this,
            this.getHandle(),
            "OnIsRecordingActiveChanged").iterator();

        while (onIsRecordingActiveChangedHandlers.hasNext()) {
            PropertyChangedListener onIsRecordingActiveChangedHandler =
                (PropertyChangedListener) onIsRecordingActiveChangedHandlers.next();
            addOnIsRecordingActiveChangedListener(onIsRecordingActiveChangedHandler);
        }
    }

    RecordingCallFeature(final long cookie, final boolean ownCookie, final boolean restoreEventHandlers) {
        this(cookie, ownCookie);
        if (restoreEventHandlers) {
            restoreEventHandlers();
        }
    }

    private static RecordingCallFeature getInstance(final long cookie) {
        // Borrowed-cookie lookup used by the static handler; false means no release listener is
        // attached, so the native reference count is left unchanged.
        return ProjectedObjectCache.getOrCreate(
            cookie,
            ModelClass.RecordingCallFeature,
            RecordingCallFeature.class,
            false);
    }
}
