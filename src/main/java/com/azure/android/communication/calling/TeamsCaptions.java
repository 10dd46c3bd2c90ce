/*
 * Projects a native captions object, held as a long handle, into Java: it registers listeners for
 * four events, reads the active and supported caption languages, and changes the caption language
 * asynchronously. Each add method stores the listener in a per-event Java list, records it in
 * ProjectedObjectEventHandlerCache under this handle and an event name, then points the native
 * callback at this object. The private static handlers look the projection up by handle in
 * ProjectedObjectCache and call every listener in the matching list. Creating an instance with
 * shouldSetup true replays the recorded listeners through restoreEventHandlers.
 */
package com.azure.android.communication.calling;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import java9.util.concurrent.CompletableFuture;

public final class TeamsCaptions extends CallCaptions
{
    /**
     * Static, so one pool serves every TeamsCaptions instance; it runs the native call behind
     * setCaptionLanguage, and as a cached pool it starts threads on demand and reuses idle ones.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * Read only by OnCaptionsEnabledChangedStaticHandler when an event is dispatched; the handler
     * cache keeps its own record of the same listeners so restoreEventHandlers can rebuild
     * registrations for a handle.
     */
    private List<PropertyChangedListener> OnCaptionsEnabledChangedListeners = new ArrayList<PropertyChangedListener>();

    public void addOnCaptionsEnabledChangedListener(PropertyChangedListener listener) {
        OnCaptionsEnabledChangedListeners.add(listener);
    
        // Recording the listener under this handle and the event name is what lets
        // restoreEventHandlers find it again later.
        ProjectedObjectEventHandlerCache.addEventHandler(this, getHandle(),  "OnCaptionsEnabledChanged", listener);
        
        long handle  = this.handle;
        // Passing getHandle() and this directs the native callback at this projection; the
        // registration is repeated on every add, and a non-success status goes to checkStatus.
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_teams_captions_set_on_captions_enabled_changed(handle,
                getHandle(),
                this));
    }
    
    public void removeOnCaptionsEnabledChangedListener(PropertyChangedListener listener) {
        OnCaptionsEnabledChangedListeners.remove(listener);
        // The listener has already left the Java list, so it stops receiving events either way;
        // the native callback is cleared, with 0 and null, only when removeEventHandler returns
        // true.
        if (ProjectedObjectEventHandlerCache.removeEventHandler(this, getHandle(), "OnCaptionsEnabledChanged", listener))
        {
            long handle  = this.handle;
            NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_teams_captions_set_on_captions_enabled_changed(handle,
                    0,
                        null));
        }
    }
    
    private List<PropertyChangedListener> OnActiveSpokenLanguageChangedListeners = new ArrayList<PropertyChangedListener>();

    /**
     * Follows the same three steps as addOnCaptionsEnabledChangedListener: Java list, handler
     * cache, then native registration for this event.
     */
    public void addOnActiveSpokenLanguageChangedListener(PropertyChangedListener listener) {
        OnActiveSpokenLanguageChangedListeners.add(listener);
    
        ProjectedObjectEventHandlerCache.addEventHandler(this, getHandle(),  "OnActiveSpokenLanguageChanged", listener);
        
        long handle  = this.handle;
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_teams_captions_set_on_active_spoken_language_changed(handle,
                getHandle(),
                this));
    }
    
    public void removeOnActiveSpokenLanguageChangedListener(PropertyChangedListener listener) {
        OnActiveSpokenLanguageChangedListeners.remove(listener);
        if (ProjectedObjectEventHandlerCache.removeEventHandler(this, getHandle(), "OnActiveSpokenLanguageChanged", listener))
        {
            long handle  = this.handle;
            NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_teams_captions_set_on_active_spoken_language_changed(handle,
                    0,
                        null));
        }
    }
    
    private List<PropertyChangedListener> OnActiveCaptionLanguageChangedListeners = new ArrayList<PropertyChangedListener>();

    /**
     * Same list, cache and native registration sequence, here for caption-language changes.
     */
    public void addOnActiveCaptionLanguageChangedListener(PropertyChangedListener listener) {
        OnActiveCaptionLanguageChangedListeners.add(listener);
    
        ProjectedObjectEventHandlerCache.addEventHandler(this, getHandle(),  "OnActiveCaptionLanguageChanged", listener);
        
        long handle  = this.handle;
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_teams_captions_set_on_active_caption_language_changed(handle,
                getHandle(),
                this));
    }
    
    public void removeOnActiveCaptionLanguageChangedListener(PropertyChangedListener listener) {
        OnActiveCaptionLanguageChangedListeners.remove(listener);
        if (ProjectedObjectEventHandlerCache.removeEventHandler(this, getHandle(), "OnActiveCaptionLanguageChanged", listener))
        {
            long handle  = this.handle;
            NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_teams_captions_set_on_active_caption_language_changed(handle,
                    0,
                        null));
        }
    }
    
    private List<TeamsCaptionsListener> OnCaptionsReceivedListeners = new ArrayList<TeamsCaptionsListener>();

    /**
     * Same sequence again, but the listener type is TeamsCaptionsListener and dispatch passes a
     * TeamsCaptionsReceivedEvent.
     */
    public void addOnCaptionsReceivedListener(TeamsCaptionsListener listener) {
        OnCaptionsReceivedListeners.add(listener);
    
        ProjectedObjectEventHandlerCache.addEventHandler(this, getHandle(),  "OnCaptionsReceived", listener);
        
        long handle  = this.handle;
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_teams_captions_set_on_captions_received(handle,
                getHandle(),
                this));
    }
    
    public void removeOnCaptionsReceivedListener(TeamsCaptionsListener listener) {
        OnCaptionsReceivedListeners.remove(listener);
        if (ProjectedObjectEventHandlerCache.removeEventHandler(this, getHandle(), "OnCaptionsReceived", listener))
        {
            long handle  = this.handle;
            NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_teams_captions_set_on_captions_received(handle,
                    0,
                        null));
        }
    }
    
    /**
     * The native call fills both the array and its length, but only the array is returned; the
     * length holder is not read.
     */
    private String[] getSupportedCaptionLanguagesInternal() {
        Out<String[]> outCaptionLanguages  = new Out<String[]>();
        Out<Integer> outCaptionLanguagesLength  = new Out<Integer>();
        long handle  = this.handle;
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_teams_captions_get_supported_caption_languages_internal(handle,
                outCaptionLanguages,
                outCaptionLanguagesLength));
        return outCaptionLanguages.value;
    }
    
    /**
     * The handle is copied into a local when this method is called, so the background task uses
     * that value. A status failure thrown by checkStatus inside the task completes the returned
     * future exceptionally rather than reaching the caller directly; on success the future
     * completes with null.
     */
    public CompletableFuture setCaptionLanguage(String captionLanguage)
    {
        long handle = this.handle;
        return CompletableFuture.runAsync (
                new Runnable()
                {
                    @Override
                    public void run()
                    {
                        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_teams_captions_set_caption_language(handle,
                               captionLanguage));
                    }
                },
                executor);
    }
    
    public String getActiveCaptionLanguage() {
        Out<String> outActiveCaptionLanguage  = new Out<String>();
        long handle  = this.handle;
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_teams_captions_get_active_caption_language(handle,
                outActiveCaptionLanguage));
        return outActiveCaptionLanguage.value;
    }
    
    /**
     * Arrays.asList gives a fixed-size list backed by the native array, so callers calling add or
     * remove on it get UnsupportedOperationException.
     */
    public List<String> getSupportedCaptionLanguages() {
        Out<String[]> outCaptionLanguages  = new Out<String[]>();
        Out<Integer> outCaptionLanguagesLength  = new Out<Integer>();
        long handle  = this.handle;
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_teams_captions_get_supported_caption_languages(handle,
                outCaptionLanguages,
                outCaptionLanguagesLength));
        return Arrays.asList(outCaptionLanguages.value);
    }


    /**
     * The two-argument constructor runs first, so the handle is set before restoreEventHandlers
     * reads getHandle().
     */
    TeamsCaptions ( long handle, boolean isOwned, boolean shouldSetup)
    {   this( handle, isOwned);
        if ( shouldSetup )
        {   this.restoreEventHandlers();
        }
    }

    TeamsCaptions ( long handle, boolean isOwned)
    {
        super(handle, isOwned);
    }

    @Override
    long getHandle()
    {
        return handle;
    }

    /**
     * For each of the four event names, every listener the cache holds for this handle is passed
     * back through the public add method, which puts it in the Java list and registers the native
     * callback again. An event with no cached listeners leaves its native callback untouched.
     */
    void restoreEventHandlers()
    {
        {
            Iterable<PropertyChangedListener> l = ProjectedObjectEventHandlerCache.getEventHandlers(
                this, getHandle(),  "OnCaptionsEnabledChanged");
            for (PropertyChangedListener o : l)
            {
               addOnCaptionsEnabledChangedListener(o );
            }
        }
        
        {
            Iterable<PropertyChangedListener> l = ProjectedObjectEventHandlerCache.getEventHandlers(
                this, getHandle(),  "OnActiveSpokenLanguageChanged");
            for (PropertyChangedListener o : l)
            {
               addOnActiveSpokenLanguageChangedListener(o );
            }
        }
        
        {
            Iterable<PropertyChangedListener> l = ProjectedObjectEventHandlerCache.getEventHandlers(
                this, getHandle(),  "OnActiveCaptionLanguageChanged");
            for (PropertyChangedListener o : l)
            {
               addOnActiveCaptionLanguageChangedListener(o );
            }
        }
        
        {
            Iterable<TeamsCaptionsListener> l = ProjectedObjectEventHandlerCache.getEventHandlers(
                this, getHandle(),  "OnCaptionsReceived");
            for (TeamsCaptionsListener o : l)
            {
               addOnCaptionsReceivedListener(o );
            }
        }
        
    }

    /**
     * For an owned handle, the cache listener releases that native reference when the cache
     * reports a hit, since the existing projection is used instead; a borrowed handle is looked up
     * with no release.
     */
    static TeamsCaptions getInstance(long handle, boolean isOwned)
    {
        return isOwned ? 
            ProjectedObjectCache.getOrCreate(handle, ModelClass.TeamsCaptions, TeamsCaptions.class,
                true, new ProjectedObjectCacheListener()
                {
                    @Override
                    public void onCacheHit()
                    {
                        NativeLibrary.sam_call_captions_release(handle);
                    }
                }) :
            ProjectedObjectCache.getOrCreate(handle, ModelClass.TeamsCaptions, TeamsCaptions.class,
                false);
    }
    
    /**
     * Borrowed-handle lookup used by the static handlers; it never releases the handle.
     */
    private static TeamsCaptions getInstance(long handle)
    {
        return ProjectedObjectCache.getOrCreate(handle, ModelClass.TeamsCaptions, TeamsCaptions.class, false);
    }
    
    /**
     * Dispatch path for captions-enabled changes. If the lookup yields null, no listener runs; if
     * eventHandle is 0, every listener receives null. For example, with two listeners and
     * eventHandle 0, both are called with null in list order.
     */
    private static void OnCaptionsEnabledChangedStaticHandler(long handle, long eventHandle)
    {
        TeamsCaptions projection = TeamsCaptions.getInstance(handle);
        if (projection != null)
        {
            PropertyChangedEvent args = null;
            if (eventHandle != 0)
            {
                args = PropertyChangedEvent.getInstance(eventHandle, false);
            }
            for (PropertyChangedListener handler : projection.OnCaptionsEnabledChangedListeners)
            {
                handler.onPropertyChanged(args);
            }
        }
    }
    
    private static void OnActiveSpokenLanguageChangedStaticHandler(long handle, long eventHandle)
    {
        TeamsCaptions projection = TeamsCaptions.getInstance(handle);
        if (projection != null)
        {
            PropertyChangedEvent args = null;
            if (eventHandle != 0)
            {
                args = PropertyChangedEvent.getInstance(eventHandle, false);
            }
            for (PropertyChangedListener handler : projection.OnActiveSpokenLanguageChangedListeners)
            {
                handler.onPropertyChanged(args);
            }
        }
    }
    
    private static void OnActiveCaptionLanguageChangedStaticHandler(long handle, long eventHandle)
    {
        TeamsCaptions projection = TeamsCaptions.getInstance(handle);
        if (projection != null)
        {
            PropertyChangedEvent args = null;
            if (eventHandle != 0)
            {
                args = PropertyChangedEvent.getInstance(eventHandle, false);
            }
            for (PropertyChangedListener handler : projection.OnActiveCaptionLanguageChangedListeners)
            {
                handler.onPropertyChanged(args);
            }
        }
    }
    
    /**
     * Like the property handlers, but wraps eventHandle as a borrowed TeamsCaptionsReceivedEvent,
     * whose constructor adds a native reference when it creates a new wrapper.
     */
    private static void OnCaptionsReceivedStaticHandler(long handle, long eventHandle)
    {
        TeamsCaptions projection = TeamsCaptions.getInstance(handle);
        if (projection != null)
        {
            TeamsCaptionsReceivedEvent args = null;
            if (eventHandle != 0)
            {
                args = TeamsCaptionsReceivedEvent.getInstance(eventHandle, false);
            }
            for (TeamsCaptionsListener handler : projection.OnCaptionsReceivedListeners)
            {
                handler.onTeamsCaptions(args);
            }
        }
    }
    
}
