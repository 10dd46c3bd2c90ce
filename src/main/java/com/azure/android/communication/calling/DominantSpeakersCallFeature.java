/*
 * Wraps a native dominant-speakers call feature and relays its change notifications to Java
 * listeners. Adding a listener stores it in a local list, records it in
 * ProjectedObjectEventHandlerCache and registers this wrapper with the native library.
 * OnDominantSpeakersChangedStaticHandler takes a native self handle and an event handle, finds the
 * cached wrapper and calls every listener in the list. getDominantSpeakersInfo fetches a native
 * info handle and wraps it, and the three-argument constructor can replay cached handlers into a
 * freshly built wrapper.
 */
package com.azure.android.communication.calling;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Class for enabling the support for DominantSpeakersCallFeature in a Call
 */
public final class DominantSpeakersCallFeature extends CallFeature {

    /**
     * Copy-on-write, so the static handler iterates a snapshot: a listener added or removed during
     * dispatch causes no ConcurrentModificationException. Duplicates are kept, so a listener added
     * twice is called twice per event.
     */
    private List<PropertyChangedListener> OnDominantSpeakersChangedListeners;

    /**
     * Returns with no effect when the cache holds no wrapper for self. An eventHandle of 0 yields
     * a null event, and that null is still passed to each listener.
     */
    private static void OnDominantSpeakersChangedStaticHandler(
            final long self,
            final long eventHandle) {
        DominantSpeakersCallFeature publicObject;
        {
            publicObject = getInstance(self);
            if (publicObject == null) {
                return;
            }
        }
        PropertyChangedEvent event = null;
        if (eventHandle != 0) {
            event = PropertyChangedEvent.getInstance(eventHandle, false);
        }

        for (PropertyChangedListener listener : publicObject
                .OnDominantSpeakersChangedListeners) {
            listener.onPropertyChanged(event);
        }
    }

    /**
     * With addReference true, a listener is attached that releases the native reference on handle
     * when the cache calls onCacheHit. With false, no such release is arranged.
     */
    static DominantSpeakersCallFeature getInstance(final long handle,
                                                   final boolean addReference) {

        DominantSpeakersCallFeature returnValue;
        if (addReference) {
            ProjectedObjectCacheListener cacheListener = new ProjectedObjectCacheListener() {
                @Override
                public void onCacheHit() {
                    NativeLibrary.sam_call_feature_release(handle);
                }
            };

            returnValue = ProjectedObjectCache.getOrCreate(handle, ModelClass.DominantSpeakersCallFeature,
                    DominantSpeakersCallFeature.class, true, cacheListener);
        } else {
            returnValue = ProjectedObjectCache.getOrCreate(handle, ModelClass.DominantSpeakersCallFeature,
                    DominantSpeakersCallFeature.class, false);
        }

        return returnValue;
    }

    DominantSpeakersCallFeature(final long handle,
                                final boolean addReference) {
        super(handle, addReference);
        // Must be set here, before the three-argument constructor calls restoreEventHandlers,
        // because that path adds to this list.
        OnDominantSpeakersChangedListeners = new CopyOnWriteArrayList<PropertyChangedListener>();
    }

    /**
     * The order is local list, then handler cache, then native registration passing this wrapper.
     * The listener is already stored in both places before checkStatus sees the native status.
     */
    public void addOnDominantSpeakersChangedListener(final PropertyChangedListener listener) {
        this.OnDominantSpeakersChangedListeners.add(listener);
        ProjectedObjectEventHandlerCache.addEventHandler(this, getHandle(),
                "OnDominantSpeakersChanged", listener);
        NativeLibraryHelpers.checkStatus(
                this.handle,
                NativeLibrary
                        .sam_dominant_speakers_call_feature_set_on_dominant_speakers_changed(
                                this.handle, getHandle(), this));
    }

    public DominantSpeakersInfo getDominantSpeakersInfo() {

        Out<Long> dominantSpeakersInfo = new Out<Long>();
        NativeLibraryHelpers.checkStatus(
                this.handle,
                NativeLibrary.sam_dominant_speakers_call_feature_get_dominant_speakers_info(this.handle, dominantSpeakersInfo));

        // A zero handle from native yields null. Any other value is wrapped with addReference
        // true.
        return (dominantSpeakersInfo.value != 0)
                ? DominantSpeakersInfo.getInstance(dominantSpeakersInfo.value, true)
                : null;
    }

    @Override
    long getHandle() {
        return this.handle;
    }

    public void removeOnDominantSpeakersChangedListener(final PropertyChangedListener listener) {
        this.OnDominantSpeakersChangedListeners.remove(listener);
        // The native callback is cleared by passing 0L and null, but only when the cache removal
        // returns true. Otherwise the native registration is left as it is.
        if (ProjectedObjectEventHandlerCache.removeEventHandler(this, getHandle(),
                "OnDominantSpeakersChanged", listener)) {
            NativeLibraryHelpers.checkStatus(
                    this.handle,
                    NativeLibrary
                            .sam_dominant_speakers_call_feature_set_on_dominant_speakers_changed(
                                    this.handle, 0L, null));
        }
    }

    /**
     * Replays each handler cached under this handle and the "OnDominantSpeakersChanged" key
     * through the public add method. Each one is therefore put back in the list and registered
     * natively again.
     */
    void restoreEventHandlers() {
        for (Object handler : ProjectedObjectEventHandlerCache
                .getEventHandlers(this, getHandle(), "OnDominantSpeakersChanged")) {
            addOnDominantSpeakersChangedListener((PropertyChangedListener) handler);
        }
    }

    DominantSpeakersCallFeature(final long handle, final boolean addReference,
                                final boolean restoreEventHandlers) {
        this(handle, addReference);
        if (restoreEventHandlers) {
            restoreEventHandlers();
        }
    }

    private static DominantSpeakersCallFeature getInstance(final long handle) {
        // Used by the static handler. Passing false means no release listener is attached on a
        // cache hit.
        return getInstance(handle, false);
    }
}
