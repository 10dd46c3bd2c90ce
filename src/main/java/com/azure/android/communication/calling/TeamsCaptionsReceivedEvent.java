/*
 * Wraps a native captions-received event record identified by a long handle and exposes its
 * timestamp, languages, texts, result type and speaker through getters. The constructor takes an
 * extra native reference when ownership is not handed over, and registers the wrapper in
 * ProjectedObjectCache under its handle; finalize gives the reference back. Each getter reads one
 * field into an Out holder and passes the status to NativeLibraryHelpers.checkStatus before
 * returning the value.
 */
package com.azure.android.communication.calling;

import java.util.Date;

public final class TeamsCaptionsReceivedEvent
{


    TeamsCaptionsReceivedEvent ( long handle, boolean isOwned)
    {
        this.handle = handle;
        
        // A borrowed handle gets an addref here so the single release in finalize balances it; an
        // owned handle arrives with its reference already counted.
        if ( !isOwned )
        {
            NativeLibrary.sam_teams_captions_received_event_args_addref(handle);
        }

        ProjectedObjectCache.add(this, this.handle);
    }

    long getHandle()
    {
        return handle;
    }
    long handle;

    /**
     * For an owned handle, a cache hit releases the incoming reference; a borrowed handle is
     * looked up without release.
     */
    static TeamsCaptionsReceivedEvent getInstance(long handle, boolean isOwned)
    {
        return isOwned ? 
            ProjectedObjectCache.getOrCreate(handle, ModelClass.TeamsCaptionsReceivedEvent, TeamsCaptionsReceivedEvent.class,
                true, new ProjectedObjectCacheListener()
                {
                    @Override
                    public void onCacheHit()
                    {
                        NativeLibrary.sam_teams_captions_received_event_args_release(handle);
                    }
                }) :
            ProjectedObjectCache.getOrCreate(handle, ModelClass.TeamsCaptionsReceivedEvent, TeamsCaptionsReceivedEvent.class,
                false);
    }
    
    @Override
    protected void finalize()
    {
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_teams_captions_received_event_args_release(handle));
        handle = 0;
    }
    
    public Date getTimestamp() {
        Out<Long> outTimestamp  = new Out<Long>();
        long handle  = this.handle;
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_teams_captions_received_event_args_get_timestamp(handle,
                outTimestamp));
        // Zero is mapped to a Date at Long.MAX_VALUE milliseconds; otherwise the value is used as
        // milliseconds since the epoch, so 1000 gives one second past it.
        return (outTimestamp.value == 0 ? new Date( Long.MAX_VALUE) : new Date(outTimestamp.value));
    }
    
    public String getSpokenLanguage() {
        Out<String> outSpokenLanguage  = new Out<String>();
        long handle  = this.handle;
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_teams_captions_received_event_args_get_spoken_language(handle,
                outSpokenLanguage));
        return outSpokenLanguage.value;
    }
    
    public String getSpokenText() {
        Out<String> outSpokenText  = new Out<String>();
        long handle  = this.handle;
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_teams_captions_received_event_args_get_spoken_text(handle,
                outSpokenText));
        return outSpokenText.value;
    }
    
    public String getCaptionLanguage() {
        Out<String> outCaptionLanguage  = new Out<String>();
        long handle  = this.handle;
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_teams_captions_received_event_args_get_caption_language(handle,
                outCaptionLanguage));
        return outCaptionLanguage.value;
    }
    
    public String getCaptionText() {
        Out<String> outCaptionText  = new Out<String>();
        long handle  = this.handle;
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_teams_captions_received_event_args_get_caption_text(handle,
                outCaptionText));
        return outCaptionText.value;
    }
    
    public CaptionsResultType getResultType() {
        Out<CaptionsResultType> outResultType  = new Out<CaptionsResultType>();
        long handle  = this.handle;
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_teams_captions_received_event_args_get_result_type(handle,
                outResultType));
        return outResultType.value;
    }
    
    public CallerInfo getSpeaker() {
        Out<Long> outSpeaker  = new Out<Long>();
        long handle  = this.handle;
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_teams_captions_received_event_args_get_speaker(handle,
                outSpeaker));
        // A zero speaker handle yields null; any other value is wrapped as owned, so the
        // CallerInfo takes over that native reference.
        return outSpeaker.value == 0 ? null :  CallerInfo.getInstance(outSpeaker.value, true);
    }


}
