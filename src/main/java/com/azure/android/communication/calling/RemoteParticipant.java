/*
 * Wraps a native remote-participant handle as a Java object: the constructor either adopts the
 * caller's reference or adds its own, then registers the wrapper in ProjectedObjectCache, and
 * finalize releases that reference. Each getter calls one native function that fills an Out
 * holder, passes the status to checkStatus, then returns or wraps the value. Each event kind has
 * its own CopyOnWriteArrayList of listeners. An add method appends to that list, records the
 * callback in ProjectedObjectEventHandlerCache and points the native handler at this object, while
 * a private static handler looks the wrapper up by handle and fans the event out to the list.
 * restoreEventHandlers replays the recorded callbacks through the add methods.
 */
package com.azure.android.communication.calling;

import com.azure.android.communication.common.CommunicationIdentifier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RemoteParticipant {
    /**
     * One list per event kind. Copy-on-write lets the static handlers iterate while listeners are
     * added or removed, and duplicates are kept, so a callback added twice runs twice per event.
     */
    private List<PropertyChangedListener> OnStateChangedListeners = new CopyOnWriteArrayList<>();
    private List<PropertyChangedListener> OnIsMutedChangedListeners = new CopyOnWriteArrayList<>();
    private List<PropertyChangedListener> OnIsSpeakingChangedListeners = new CopyOnWriteArrayList<>();
    private List<PropertyChangedListener> OnDisplayNameChangedListeners = new CopyOnWriteArrayList<>();
    private List<PropertyChangedListener> OnRoleChangedListeners = new CopyOnWriteArrayList<>();
    private List<RemoteVideoStreamsUpdatedListener> OnVideoStreamsUpdatedListeners = new CopyOnWriteArrayList<>();
    private List<VideoStreamStateChangedListener> OnVideoStreamStateChangedListeners = new CopyOnWriteArrayList<>();
    /**
     * Native handle this wrapper holds one reference to; finalize releases it and sets the field
     * to 0.
     */
    long handle;

    /**
     * keepHandle true adopts the reference the caller already holds; false adds a reference so the
     * caller keeps its own. Either way the wrapper ends up owning one reference, which finalize
     * releases, and the wrapper is cached under the handle.
     */
    RemoteParticipant(long handle, boolean keepHandle) {
        this.handle = handle;
        if (!keepHandle) {
            NativeLibrary.sam_remote_participant_addref(this.handle);
        }
        // Registered last, after the handle is stored and its reference is in place.
        ProjectedObjectCache.add(this, this.handle);
    }

    /**
     * Resolves the participant through the non-adopting getInstance, so the lookup takes no native
     * reference from the caller; a null result drops the event. A zero event handle reaches every
     * listener as a null event.
     */
    private static void OnStateChangedStaticHandler(long remoteParticipantHandle, long propertyChangedEventHandle) {
        RemoteParticipant copy = getInstance(remoteParticipantHandle);
        if (copy != null) {
            PropertyChangedEvent propertyChangedEvent = null;
            if (propertyChangedEventHandle != 0) {
                propertyChangedEvent = PropertyChangedEvent.getInstance(propertyChangedEventHandle, false);
            }
            // Listeners run synchronously, in registration order, once per registration, over a
            // snapshot of the list, so a callback may add or remove state listeners on this participant.
            for (PropertyChangedListener callback : copy.OnStateChangedListeners) {
                callback.onPropertyChanged(propertyChangedEvent);
            }
        }        
    }    
    /**
     * Same lookup and fan-out as the state handler, over the mute listeners.
     */
    private static void OnIsMutedChangedStaticHandler(long remoteParticipantHandle, long propertyChangedEventHandle) {
        RemoteParticipant copy = getInstance(remoteParticipantHandle);
        if (copy != null) {
            PropertyChangedEvent propertyChangedEvent = null;
            if (propertyChangedEventHandle != 0) {
                propertyChangedEvent = PropertyChangedEvent.getInstance(propertyChangedEventHandle, false);
            }
            for (PropertyChangedListener callback : copy.OnIsMutedChangedListeners) {
                callback.onPropertyChanged(propertyChangedEvent);
            }
        }        
    }    
    /**
     * Same lookup and fan-out as the state handler, over the speaking listeners.
     */
    private static void OnIsSpeakingChangedStaticHandler(long remoteParticipantHandle, long propertyChangedEventHandle) {
        RemoteParticipant copy = getInstance(remoteParticipantHandle);
        if (copy != null) {
            PropertyChangedEvent propertyChangedEvent = null;
            if (propertyChangedEventHandle != 0) {
                propertyChangedEvent = PropertyChangedEvent.getInstance(propertyChangedEventHandle, false);
            }
            for (PropertyChangedListener callback : copy.OnIsSpeakingChangedListeners) {
                callback.onPropertyChanged(propertyChangedEvent);
            }
        }        
    }    
    /**
     * Same lookup and fan-out as the state handler, over the display-name listeners.
     */
    private static void OnDisplayNameChangedStaticHandler(long remoteParticipantHandle, long propertyChangedEventHandle) {
        RemoteParticipant copy = getInstance(remoteParticipantHandle);
        if (copy != null) {
            PropertyChangedEvent propertyChangedEvent = null;
            if (propertyChangedEventHandle != 0) {
                propertyChangedEvent = PropertyChangedEvent.getInstance(propertyChangedEventHandle, false);
            }
            for (PropertyChangedListener callback : copy.OnDisplayNameChangedListeners) {
                callback.onPropertyChanged(propertyChangedEvent);
            }
        }        
    }    
    /**
     * Same lookup and fan-out as the state handler, over the role listeners.
     */
    private static void OnRoleChangedStaticHandler(long remoteParticipantHandle, long propertyChangedEventHandle) {
        RemoteParticipant copy = getInstance(remoteParticipantHandle);
        if (copy != null) {
            PropertyChangedEvent propertyChangedEvent = null;
            if (propertyChangedEventHandle != 0) {
                propertyChangedEvent = PropertyChangedEvent.getInstance(propertyChangedEventHandle, false);
            }
            for (PropertyChangedListener callback : copy.OnRoleChangedListeners) {
                callback.onPropertyChanged(propertyChangedEvent);
            }
        }        
    }    
    /**
     * Same pattern, but builds a RemoteVideoStreamsEvent and calls onRemoteVideoStreamsUpdated on
     * each listener.
     */
    private static void OnVideoStreamsUpdatedStaticHandler(long remoteParticipantHandle, long remoteVideoStreamsEventHandle) {
        RemoteParticipant copy = getInstance(remoteParticipantHandle);
        if (copy != null) {
            RemoteVideoStreamsEvent remoteVideoStreamsEvent = null;
            if (remoteVideoStreamsEventHandle != 0) {
                remoteVideoStreamsEvent = RemoteVideoStreamsEvent.getInstance(remoteVideoStreamsEventHandle, false);
            }
            for (RemoteVideoStreamsUpdatedListener callback : copy.OnVideoStreamsUpdatedListeners) {
                callback.onRemoteVideoStreamsUpdated(remoteVideoStreamsEvent);
            }
        }        
    }    
    /**
     * Same pattern, but builds a VideoStreamStateChangedEvent and calls onVideoStreamStateChanged
     * on each listener.
     */
    private static void OnVideoStreamStateChangedStaticHandler(long remoteParticipantHandle, long videoStreamStateChangedEventHandle) {
        RemoteParticipant copy = getInstance(remoteParticipantHandle);
        if (copy != null) {
            VideoStreamStateChangedEvent videoStreamStateChangedEvent = null;
            if (videoStreamStateChangedEventHandle != 0) {
                videoStreamStateChangedEvent = VideoStreamStateChangedEvent.getInstance(videoStreamStateChangedEventHandle, false);
            }
            for (VideoStreamStateChangedListener callback : copy.OnVideoStreamStateChangedListeners) {
                callback.onVideoStreamStateChanged(videoStreamStateChangedEvent);
            }
        }        
    }    

    /**
     * Returns the cached wrapper for the handle or creates one. With keepHandle true the caller's
     * reference is meant to pass to the wrapper. On a cache hit the existing wrapper already owns
     * a reference, so the listener releases the surplus one to keep the count balanced. With false
     * nothing is adopted, which matches the constructor's addref path.
     */
    static RemoteParticipant getInstance(long handle, boolean keepHandle) {
        if (keepHandle) {
            return ProjectedObjectCache.getOrCreate(handle, ModelClass.RemoteParticipant, RemoteParticipant.class, true, new ProjectedObjectCacheListener() {
                @Override
                public void onCacheHit() {
                    NativeLibrary.sam_remote_participant_release(handle);
                }
            });
        } else {
           return ProjectedObjectCache.getOrCreate(handle, ModelClass.RemoteParticipant, RemoteParticipant.class, false);
        }
    }

    /**
     * Appends the callback, records it under the event name, then sets the native handler with
     * this handle as context and this wrapper as target. The native setter runs on every add, not
     * only the first. Because the list is updated before the setter runs, the callback is already
     * present if an event arrives.
     */
    public void addOnDisplayNameChangedListener(PropertyChangedListener callback) {
        OnDisplayNameChangedListeners.add(callback);
        ProjectedObjectEventHandlerCache.addEventHandler(this, getHandle(), "OnDisplayNameChanged", callback);
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_remote_participant_set_on_display_name_changed(this.handle, getHandle(), this));
    }

    /**
     * Same three steps as the display-name add, for mute events.
     */
    public void addOnIsMutedChangedListener(PropertyChangedListener callback) {
        OnIsMutedChangedListeners.add(callback);
        ProjectedObjectEventHandlerCache.addEventHandler(this, getHandle(), "OnIsMutedChanged", callback);
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_remote_participant_set_on_is_muted_changed(this.handle, getHandle(), this));
    }

    /**
     * Same three steps, for speaking events.
     */
    public void addOnIsSpeakingChangedListener(PropertyChangedListener callback) {
        OnIsSpeakingChangedListeners.add(callback);
        ProjectedObjectEventHandlerCache.addEventHandler(this, getHandle(), "OnIsSpeakingChanged", callback);
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_remote_participant_set_on_is_speaking_changed(this.handle, getHandle(), this));
    }

    /**
     * Same three steps, for role events.
     */
    public void addOnRoleChangedListener(PropertyChangedListener callback) {
        OnRoleChangedListeners.add(callback);
        ProjectedObjectEventHandlerCache.addEventHandler(this, getHandle(), "OnRoleChanged", callback);
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_remote_participant_set_on_role_changed(this.handle, getHandle(), this));
    }

    /**
     * Same three steps, for participant state events.
     */
    public void addOnStateChangedListener(PropertyChangedListener callback) {
        OnStateChangedListeners.add(callback);
        ProjectedObjectEventHandlerCache.addEventHandler(this, getHandle(), "OnStateChanged", callback);
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_remote_participant_set_on_state_changed(this.handle, getHandle(), this));
    }

    /**
     * Same three steps, for per-stream state events.
     */
    public void addOnVideoStreamStateChangedListener(VideoStreamStateChangedListener callback) {
        OnVideoStreamStateChangedListeners.add(callback);
        ProjectedObjectEventHandlerCache.addEventHandler(this, getHandle(), "OnVideoStreamStateChanged", callback);
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_remote_participant_set_on_video_stream_state_changed(this.handle, getHandle(), this));
    }

    @Deprecated
    public void addOnVideoStreamsUpdatedListener(RemoteVideoStreamsUpdatedListener callback) {
        OnVideoStreamsUpdatedListeners.add(callback);
        ProjectedObjectEventHandlerCache.addEventHandler(this, getHandle(), "OnVideoStreamsUpdated", callback);
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_remote_participant_set_on_video_streams_updated(this.handle, getHandle(), this));
    }

    /**
     * Releases the reference taken or adopted in the constructor, then zeroes the handle, so any
     * later native call through this object passes 0.
     */
    @Override
    @SuppressWarnings("deprecation")
    protected void finalize() {
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_remote_participant_release(this.handle));
        this.handle = 0;
    }
    /**
     * A zero value from native yields null. A nonzero handle is wrapped through
     * CallEndReason.getInstance with keepHandle true.
     */
    public CallEndReason getCallEndReason() {
        Out<Long> outCallEndReason = new Out<>();
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_remote_participant_get_call_end_reason(this.handle, outCallEndReason));

        return outCallEndReason.value != 0 ? CallEndReason.getInstance(outCallEndReason.value, true) : null;
    }

    public CallParticipantRole getCallParticipantRole() {
        Out<CallParticipantRole> outCallParticipantRole = new Out<>();
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_remote_participant_get_call_participant_role(this.handle, outCallParticipantRole));

        return outCallParticipantRole.value;
    }

    public String getDisplayName() {
        Out<String> outDisplayName = new Out<>();
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_remote_participant_get_display_name(this.handle, outDisplayName));

        return outDisplayName.value;
    }

    /**
     * Used as the cache key and as the native callback context by every add, remove and restore
     * method.
     */
    long getHandle() {
        return this.handle;
    }

    /**
     * Reads the identifier as a raw string and converts it with IdentifierHelpers.from.
     */
    public CommunicationIdentifier getIdentifier() {
        return IdentifierHelpers.from(getIdentifierInternal());
    }

    private String getIdentifierInternal() {
        Out<String> outIdentifier = new Out<>();
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_remote_participant_get_identifier_internal(this.handle, outIdentifier));

        return outIdentifier.value;
    }

    /**
     * Native fills an array of stream handles. The size out-value is not read; the loop uses the
     * array length. Each handle is wrapped by the factory with keepHandle true. An empty array
     * gives an empty list. A new unmodifiable list is built on each call.
     */
    public List<IncomingVideoStream> getIncomingVideoStreams() {
        Out<long[]> outIncomingVideoStreams = new Out<>();
        Out<Integer> outIncomingVideoStreamsArraySize = new Out<>();
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_remote_participant_get_incoming_video_streams(this.handle, outIncomingVideoStreams, outIncomingVideoStreamsArraySize));

        List<IncomingVideoStream> managedList = new ArrayList<>();
        long[] unmanagedArray = outIncomingVideoStreams.value;
        for (int i = 0; i < unmanagedArray.length; i++) {
            managedList.add(Factories.IncomingVideoStreamFactory(unmanagedArray[i], true));
        }
        return Collections.unmodifiableList(managedList);
    }

    public ParticipantState getState() {
        Out<ParticipantState> outState = new Out<>();
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_remote_participant_get_state(this.handle, outState));

        return outState.value;
    }

    @Deprecated
    public List<RemoteVideoStream> getVideoStreams() {
        Out<long[]> outVideoStreams = new Out<>();
        Out<Integer> outVideoStreamsArraySize = new Out<>();
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_remote_participant_get_video_streams(this.handle, outVideoStreams, outVideoStreamsArraySize));

        List<RemoteVideoStream> managedList = new ArrayList<>();
        long[] unmanagedArray = outVideoStreams.value;
        for (int i = 0; i < unmanagedArray.length; i++) {
            managedList.add(RemoteVideoStream.getInstance(unmanagedArray[i], true));
        }
        return Collections.unmodifiableList(managedList);
    }

    public boolean isMuted() {
        Out<Boolean> outIsMuted = new Out<>();
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_remote_participant_get_is_muted(this.handle, outIsMuted));

        return outIsMuted.value;
    }

    public boolean isSpeaking() {
        Out<Boolean> outIsSpeaking = new Out<>();
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_remote_participant_get_is_speaking(this.handle, outIsSpeaking));

        return outIsSpeaking.value;
    }

    /**
     * List.remove drops only the first matching entry, so a callback added twice stays registered
     * once. The native handler is reset with a zero context and null target only when
     * removeEventHandler returns true.
     */
    public void removeOnDisplayNameChangedListener(PropertyChangedListener callback) {
        OnDisplayNameChangedListeners.remove(callback);
        if (ProjectedObjectEventHandlerCache.removeEventHandler(this, getHandle(), "OnDisplayNameChanged", callback)) {
            NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_remote_participant_set_on_display_name_changed(this.handle, 0L, null));
        }
    }

    /**
     * Same removal steps as the display-name case, for mute events.
     */
    public void removeOnIsMutedChangedListener(PropertyChangedListener callback) {
        OnIsMutedChangedListeners.remove(callback);
        if (ProjectedObjectEventHandlerCache.removeEventHandler(this, getHandle(), "OnIsMutedChanged", callback)) {
            NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_remote_participant_set_on_is_muted_changed(this.handle, 0L, null));
        }
    }

    /**
     * Same removal steps, for speaking events.
     */
    public void removeOnIsSpeakingChangedListener(PropertyChangedListener callback) {
        OnIsSpeakingChangedListeners.remove(callback);
        if (ProjectedObjectEventHandlerCache.removeEventHandler(this, getHandle(), "OnIsSpeakingChanged", callback)) {
            NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_remote_participant_set_on_is_speaking_changed(this.handle, 0L, null));
        }
    }

    /**
     * Same removal steps, for role events.
     */
    public void removeOnRoleChangedListener(PropertyChangedListener callback) {
        OnRoleChangedListeners.remove(callback);
        if (ProjectedObjectEventHandlerCache.removeEventHandler(this, getHandle(), "OnRoleChanged", callback)) {
            NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_remote_participant_set_on_role_changed(this.handle, 0L, null));
        }
    }

    /**
     * Same removal steps, for participant state events.
     */
    public void removeOnStateChangedListener(PropertyChangedListener callback) {
        OnStateChangedListeners.remove(callback);
        if (ProjectedObjectEventHandlerCache.removeEventHandler(this, getHandle(), "OnStateChanged", callback)) {
            NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_remote_participant_set_on_state_changed(this.handle, 0L, null));
        }
    }

    /**
     * Same removal steps, for per-stream state events.
     */
    public void removeOnVideoStreamStateChangedListener(VideoStreamStateChangedListener callback) {
        OnVideoStreamStateChangedListeners.remove(callback);
        if (ProjectedObjectEventHandlerCache.removeEventHandler(this, getHandle(), "OnVideoStreamStateChanged", callback)) {
            NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_remote_participant_set_on_video_stream_state_changed(this.handle, 0L, null));
        }
    }

    @Deprecated
    public void removeOnVideoStreamsUpdatedListener(RemoteVideoStreamsUpdatedListener callback) {
        OnVideoStreamsUpdatedListeners.remove(callback);
        if (ProjectedObjectEventHandlerCache.removeEventHandler(this, getHandle(), "OnVideoStreamsUpdated", callback)) {
            NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_remote_participant_set_on_video_streams_updated(this.handle, 0L, null));
        }
    }

    /**
     * Replays the callbacks recorded for this handle through the public add methods, one event
     * kind at a time in the order below. Each add appends to the list, records the callback in the
     * cache again and re-sets the native handler.
     */
    void restoreEventHandlers() {
        for (Object callback : ProjectedObjectEventHandlerCache.getEventHandlers(this, getHandle(), "OnStateChanged")) {
            addOnStateChangedListener((PropertyChangedListener) callback);
        }
        for (Object callback : ProjectedObjectEventHandlerCache.getEventHandlers(this, getHandle(), "OnIsMutedChanged")) {
            addOnIsMutedChangedListener((PropertyChangedListener) callback);
        }
        for (Object callback : ProjectedObjectEventHandlerCache.getEventHandlers(this, getHandle(), "OnIsSpeakingChanged")) {
            addOnIsSpeakingChangedListener((PropertyChangedListener) callback);
        }
        for (Object callback : ProjectedObjectEventHandlerCache.getEventHandlers(this, getHandle(), "OnDisplayNameChanged")) {
            addOnDisplayNameChangedListener((PropertyChangedListener) callback);
        }
        for (Object callback : ProjectedObjectEventHandlerCache.getEventHandlers(this, getHandle(), "OnRoleChanged")) {
            addOnRoleChangedListener((PropertyChangedListener) callback);
        }
        for (Object callback : ProjectedObjectEventHandlerCache.getEventHandlers(this, getHandle(), "OnVideoStreamsUpdated")) {
            addOnVideoStreamsUpdatedListener((RemoteVideoStreamsUpdatedListener) callback);
        }
        for (Object callback : ProjectedObjectEventHandlerCache.getEventHandlers(this, getHandle(), "OnVideoStreamStateChanged")) {
            addOnVideoStreamStateChangedListener((VideoStreamStateChangedListener) callback);
        }
    }

    /**
     * Non-adopting lookup for the static handlers. A wrapper created here goes through keepHandle
     * false and adds its own reference instead of taking the caller's.
     */
    private static RemoteParticipant getInstance(long handle) {
        return ProjectedObjectCache.getOrCreate(handle, ModelClass.RemoteParticipant, RemoteParticipant.class, false);
    }

    /**
     * Chains to the two-argument constructor first, so the handle is stored, referenced and cached
     * before any native handler is set. withEvents then reattaches the callbacks recorded for this
     * handle.
     */
    RemoteParticipant(long handle, boolean keepHandle, boolean withEvents) {
        this(handle, keepHandle);
        if (withEvents) {
            restoreEventHandlers();
        }
    }
}
