/*
 * Wraps a native local video effects feature that enables, disables and checks support for video
 * effects, and passes on three native events (effect enabled, disabled and error) to Java
 * listeners. Each event has its own listener list, its own name key in the shared event-handler
 * cache and its own native setter. Adding a listener registers this wrapper with its handle as the
 * cookie, and the matching static handler turns that cookie back into the wrapper and notifies
 * that list. A null VideoEffect is sent to the native side as handle 0. restoreEventHandlers
 * replays the cached listeners of all three events onto a newly built wrapper.
 */
package com.azure.android.communication.calling;

import java.util.ArrayList;
import java.util.List;

/**
 * Local video effects feature. 
 */
public final class LocalVideoEffectsFeature extends LocalVideoStreamFeature {

    /**
     * Plain ArrayLists, so duplicate additions lead to duplicate notifications.
     */
    private List<VideoEffectEnabledListener> OnVideoEffectEnabledListeners = new ArrayList<>();
    private List<VideoEffectDisabledListener> OnVideoEffectDisabledListeners = new ArrayList<>();
    private List<VideoEffectErrorListener> OnVideoEffectErrorListeners = new ArrayList<>();

    LocalVideoEffectsFeature(long handle, boolean calledFromNative) {
        super(handle, calledFromNative);
    }

    private static void OnVideoEffectDisabledStaticHandler(long cookie, long e)
    {
        // The cookie is the feature handle registered by the add methods; if no cached wrapper is
        // found for it, the event is ignored.
        LocalVideoEffectsFeature instance = getInstance(cookie);
        if (instance != null)
        {
            // A zero event handle reaches the listeners as null.
            VideoEffectDisabledEvent e_ = e != 0 ? VideoEffectDisabledEvent.getInstance(e, false) : null;
            for (VideoEffectDisabledListener h: instance.OnVideoEffectDisabledListeners)
            {
                h.onVideoEffectDisabled(e_);
            }
        }
    }

    /**
     * Uses the same dispatch steps as the disabled handler, but notifies the enabled listeners.
     */
    private static void OnVideoEffectEnabledStaticHandler(long cookie, long e)
    {
        LocalVideoEffectsFeature instance = getInstance(cookie);
        if (instance != null)
        {
            VideoEffectEnabledEvent e_ = e != 0 ? VideoEffectEnabledEvent.getInstance(e, false) : null;
            for (VideoEffectEnabledListener h: instance.OnVideoEffectEnabledListeners)
            {
                h.onVideoEffectEnabled(e_);
            }
        }
    }

    /**
     * Uses the same dispatch steps for the error event, with a zero event handle giving null.
     */
    private static void OnVideoEffectErrorStaticHandler(long cookie, long e)
    {
        LocalVideoEffectsFeature instance = getInstance(cookie);
        if (instance != null)
        {
            VideoEffectErrorEvent e_ = e != 0 ? VideoEffectErrorEvent.getInstance(e, false) : null;
            for (VideoEffectErrorListener h: instance.OnVideoEffectErrorListeners)
            {
                h.onVideoEffectError(e_);
            }
        }
    }

    static /* conversion */    LocalVideoEffectsFeature getInstance(long handle, boolean calledFromNative) {
        if (calledFromNative) {
            // On a cache hit for a handle supplied by native code, the extra reference is released
            // through the base local video stream feature release call.
            return ProjectedObjectCache.getOrCreate(handle, ModelClass.LocalVideoEffectsFeature,
                    LocalVideoEffectsFeature.class, true, new ProjectedObjectCacheListener() {
                        @Override public void onCacheHit() {
                            NativeLibrary.sam_local_video_stream_feature_release(handle);
                        }
                    });
        } else {
            return ProjectedObjectCache.getOrCreate(handle, ModelClass.LocalVideoEffectsFeature,
                    LocalVideoEffectsFeature.class, false);
        }
    }

    public void addOnVideoEffectDisabledListener(final VideoEffectDisabledListener listener) {
        this.OnVideoEffectDisabledListeners.add(listener);
        // The key "OnVideoEffectDisabled" must match the key used in the remove method and in
        // restoreEventHandlers, otherwise cached listeners cannot be found.
        ProjectedObjectEventHandlerCache.addEventHandler(this, getHandle(), "OnVideoEffectDisabled", listener);
        // The native delegate is registered again for each listener that is added.
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_local_video_effects_feature_set_on_video_effect_disabled(this.handle, /* Boxed delegate */ getHandle(), this));
    }

    public void addOnVideoEffectEnabledListener(final VideoEffectEnabledListener listener) {
        this.OnVideoEffectEnabledListeners.add(listener);
        ProjectedObjectEventHandlerCache.addEventHandler(this, getHandle(), "OnVideoEffectEnabled", listener);
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_local_video_effects_feature_set_on_video_effect_enabled(this.handle, /* Boxed delegate */ getHandle(), this));
    }

    public void addOnVideoEffectErrorListener(final VideoEffectErrorListener listener) {
        this.OnVideoEffectErrorListeners.add(listener);
        ProjectedObjectEventHandlerCache.addEventHandler(this, getHandle(), "OnVideoEffectError", listener);
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_local_video_effects_feature_set_on_video_effect_error(this.handle, /* Boxed delegate */ getHandle(), this));
    }

    public void disableEffect(final VideoEffect videoEffect) {
        // A null effect is sent as handle 0; any failing status makes checkStatus throw.
        long videoEffect_ = videoEffect != null ? videoEffect.getHandle() : /* null handle */ 0;
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_local_video_effects_feature_disable_effect(this.handle, videoEffect_));
    }

    public void enableEffect(final VideoEffect videoEffect) {
        long videoEffect_ = videoEffect != null ? videoEffect.getHandle() : /* null handle */ 0;
        // Uses the same handle mapping as disableEffect, and a failure also throws.
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_local_video_effects_feature_enable_effect(this.handle, videoEffect_));
    }

    long getHandle() {
        return this.handle;
    }

    public boolean isEffectSupported(final VideoEffect videoEffect) {
        long videoEffect_ = videoEffect != null ? videoEffect.getHandle() : /* null handle */ 0;
        Out<Boolean> supported = new Out<>();
        // The native side fills the result flag, which is unboxed on return.
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_local_video_effects_feature_is_effect_supported(this.handle, videoEffect_, supported /* OUT */));
        return supported.value;
    }

    public void removeOnVideoEffectDisabledListener(final VideoEffectDisabledListener listener) {
        this.OnVideoEffectDisabledListeners.remove(listener);
        // The native delegate for this event is cleared only when the cache returns true for the
        // removal; the other two events keep their delegates.
        if (ProjectedObjectEventHandlerCache.removeEventHandler(this, getHandle(), "OnVideoEffectDisabled", listener)) {
            NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_local_video_effects_feature_set_on_video_effect_disabled(this.handle, /* Boxed delegate */ 0, null));
        }
    }

    public void removeOnVideoEffectEnabledListener(final VideoEffectEnabledListener listener) {
        this.OnVideoEffectEnabledListeners.remove(listener);
        if (ProjectedObjectEventHandlerCache.removeEventHandler(this, getHandle(), "OnVideoEffectEnabled", listener)) {
            NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_local_video_effects_feature_set_on_video_effect_enabled(this.handle, /* Boxed delegate */ 0, null));
        }
    }

    public void removeOnVideoEffectErrorListener(final VideoEffectErrorListener listener) {
        this.OnVideoEffectErrorListeners.remove(listener);
        if (ProjectedObjectEventHandlerCache.removeEventHandler(this, getHandle(), "OnVideoEffectError", listener)) {
            NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_local_video_effects_feature_set_on_video_effect_error(this.handle, /* Boxed delegate */ 0, null));
        }
    }

    void restoreEventHandlers() {
        // Restores in a fixed order (enabled, disabled, error). Each listener goes back through
        // its public add method, so it is added to the instance list again and the native delegate
        // is registered again.
        for (Object handler : ProjectedObjectEventHandlerCache.getEventHandlers(this, getHandle(), "OnVideoEffectEnabled")) {
            VideoEffectEnabledListener handler_ = (VideoEffectEnabledListener) handler;
            addOnVideoEffectEnabledListener(handler_);
        }
        for (Object handler : ProjectedObjectEventHandlerCache.getEventHandlers(this, getHandle(), "OnVideoEffectDisabled")) {
            VideoEffectDisabledListener handler_ = (VideoEffectDisabledListener) handler;
            addOnVideoEffectDisabledListener(handler_);
        }
        for (Object handler : ProjectedObjectEventHandlerCache.getEventHandlers(this, getHandle(), "OnVideoEffectError")) {
            VideoEffectErrorListener handler_ = (VideoEffectErrorListener) handler;
            addOnVideoEffectErrorListener(handler_);
        }
    }

    private static /* conversion */    LocalVideoEffectsFeature getInstance(long handle)
    {
        return ProjectedObjectCache.getOrCreate(handle, ModelClass.LocalVideoEffectsFeature, LocalVideoEffectsFeature.class, false);
    }

    LocalVideoEffectsFeature(long handle, boolean calledFromNative, boolean restoreEventHandlers) {
        this(handle, calledFromNative);
        // The restore runs after this(...), so the handle is set before the cached listeners are
        // registered again.
        if (restoreEventHandlers) {
            restoreEventHandlers();
        }
    }
}
