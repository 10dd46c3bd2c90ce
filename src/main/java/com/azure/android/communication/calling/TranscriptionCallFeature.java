/*
 * Projects a native transcription call feature into Java, exposing whether transcription is active
 * and one change event. Adding a listener stores it in a Java list, records it in
 * ProjectedObjectEventHandlerCache under the handle, and points the native callback at this
 * object. OnIsTranscriptionActiveChangedStaticHandler looks the projection up by handle and calls
 * each listener in the list. With shouldSetup true, the constructor replays recorded listeners
 * through restoreEventHandlers.
 */
package com.azure.android.communication.calling;

import java.util.ArrayList;
import java.util.List;

public final class TranscriptionCallFeature extends CallFeature
{
    /**
     * Only this list is iterated on dispatch; the handler cache separately keeps the listeners for
     * restoreEventHandlers.
     */
    private List<PropertyChangedListener> OnIsTranscriptionActiveChangedListeners = new ArrayList<PropertyChangedListener>();

    public void addOnIsTranscriptionActiveChangedListener(PropertyChangedListener listener) {
        OnIsTranscriptionActiveChangedListeners.add(listener);

        ProjectedObjectEventHandlerCache.addEventHandler(this, getHandle(),  "OnIsTranscriptionActiveChanged", listener);

        long handle  = this.handle;
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_transcription_call_feature_set_on_is_transcription_active_changed(handle,
                getHandle(),
                this));
    }

    public void removeOnIsTranscriptionActiveChangedListener(PropertyChangedListener listener) {
        OnIsTranscriptionActiveChangedListeners.remove(listener);
        // The listener is out of the Java list regardless; the native callback is reset to 0 and
        // null only when removeEventHandler returns true.
        if (ProjectedObjectEventHandlerCache.removeEventHandler(this, getHandle(), "OnIsTranscriptionActiveChanged", listener))
        {
            long handle  = this.handle;
            NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_transcription_call_feature_set_on_is_transcription_active_changed(handle,
                    0,
                        null));
        }
    }


    /**
     * Base construction completes first, so getHandle() is valid when restoreEventHandlers runs.
     */
    TranscriptionCallFeature ( long handle, boolean isOwned, boolean shouldSetup)
    {   this( handle, isOwned);
        if ( shouldSetup )
        {   this.restoreEventHandlers();
        }
    }

    TranscriptionCallFeature ( long handle, boolean isOwned)
    {
        super(handle, isOwned);
    }

    @Override
    long getHandle()
    {
        return handle;
    }

    /**
     * Each cached listener is re-added through the public add method, so it re-enters the Java
     * list and the native callback is registered again; with none cached, nothing is called.
     */
    void restoreEventHandlers()
    {
        {
            Iterable<PropertyChangedListener> l = ProjectedObjectEventHandlerCache.getEventHandlers(
                this, getHandle(),  "OnIsTranscriptionActiveChanged");
            for (PropertyChangedListener o : l)
            {
               addOnIsTranscriptionActiveChangedListener(o );
            }
        }

    }

    /**
     * An owned handle is released through sam_call_feature_release on a cache hit; a borrowed
     * handle is not.
     */
    static TranscriptionCallFeature getInstance(long handle, boolean isOwned)
    {
        return isOwned ?
            ProjectedObjectCache.getOrCreate(handle, ModelClass.TranscriptionCallFeature, TranscriptionCallFeature.class,
                true, new ProjectedObjectCacheListener()
                {
                    @Override
                    public void onCacheHit()
                    {
                        NativeLibrary.sam_call_feature_release(handle);
                    }
                }) :
            ProjectedObjectCache.getOrCreate(handle, ModelClass.TranscriptionCallFeature, TranscriptionCallFeature.class,
                false);
    }

    private static TranscriptionCallFeature getInstance(long handle)
    {
        return ProjectedObjectCache.getOrCreate(handle, ModelClass.TranscriptionCallFeature, TranscriptionCallFeature.class, false);
    }

    /**
     * No listener runs when the lookup yields null; with eventHandle 0 every listener receives
     * null instead of a PropertyChangedEvent.
     */
    private static void OnIsTranscriptionActiveChangedStaticHandler(long handle, long eventHandle)
    {
        TranscriptionCallFeature projection = TranscriptionCallFeature.getInstance(handle);
        if (projection != null)
        {
            PropertyChangedEvent args = null;
            if (eventHandle != 0)
            {
                args = PropertyChangedEvent.getInstance(eventHandle, false);
            }
            for (PropertyChangedListener handler : projection.OnIsTranscriptionActiveChangedListeners)
            {
                handler.onPropertyChanged(args);
            }
        }
    }

    /**
     * The native result is written into an Out holder and unboxed on return.
     */
    public boolean isTranscriptionActive() {
        Out<Boolean> outIsTranscriptionActive  = new Out<Boolean>();
        long handle  = this.handle;
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_transcription_call_feature_get_is_transcription_active(handle,
                outIsTranscriptionActive));
        return outIsTranscriptionActive.value;
    }

}
