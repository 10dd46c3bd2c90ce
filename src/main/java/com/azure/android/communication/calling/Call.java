/*
 * Wraps a native call object, held as a long handle, in a Java class that forwards property reads,
 * participant changes, media control and feature lookup to NativeLibrary functions. Synchronous
 * getters pass an Out holder to a native function and run the returned status through
 * NativeLibraryHelpers.checkStatus. They then unwrap the holder, turning a zero handle into null.
 * Actions that change the call run their native call inside a CompletableFuture on one shared
 * thread pool, after any permission check on the caller's thread. Native events enter through
 * private static handlers that look up the Call by handle in ProjectedObjectCache and pass the
 * event to per-event listener lists; those lists are mirrored in ProjectedObjectEventHandlerCache
 * so restoreEventHandlers can register them again.
 */
package com.azure.android.communication.calling;

import android.content.Context;

import com.azure.android.communication.common.CommunicationIdentifier;
import com.azure.android.communication.common.PhoneNumberIdentifier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import java9.util.concurrent.CompletableFuture;

/**
 * The Call for a local user.
 * Encapsulates the state and operations to control an ongoing call for a local participant,
 * such as hanging up and adding or removing participants.
 */
public final class Call {
    /**
     * Shared by every Call for all asynchronous operations. A cached pool creates threads on
     * demand and reuses idle ones, so slow native calls from one call do not queue behind
     * another's.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Native call handle passed as the first argument to every NativeLibrary call here; finalize
     * releases it and sets it to 0.
     */
    long handle;

    /**
     * One list per event, iterated by the matching static handler. CopyOnWriteArrayList lets
     * dispatch iterate a snapshot while listeners are added or removed, without
     * ConcurrentModificationException. Duplicates are kept, so a listener added twice is called
     * twice per event.
     */
    private List<PropertyChangedListener> OnIdChangedListeners = new CopyOnWriteArrayList<>();
    private List<PropertyChangedListener> OnStateChangedListeners = new CopyOnWriteArrayList<>();
    private List<PropertyChangedListener> OnRoleChangedListeners = new CopyOnWriteArrayList<>();
    private List<ParticipantsUpdatedListener> OnRemoteParticipantsUpdatedListeners = new CopyOnWriteArrayList<>();
    private List<LocalVideoStreamsUpdatedListener> OnLocalVideoStreamsUpdatedListeners = new CopyOnWriteArrayList<>();
    private List<PropertyChangedListener> OnIsMutedChangedListeners = new CopyOnWriteArrayList<>();
    private List<PropertyChangedListener> OnOutgoingAudioStateChangedListeners = new CopyOnWriteArrayList<>();
    private List<PropertyChangedListener> OnIncomingAudioStateChangedListeners = new CopyOnWriteArrayList<>();
    private List<PropertyChangedListener> OnTotalParticipantCountChangedListeners = new CopyOnWriteArrayList<>();

    /**
     * When callAddRef is false, the constructor takes a native reference itself through
     * sam_call_addref; when it is true, the reference already carried by the handle is adopted as
     * is. Either way, the release in finalize balances one reference. The object is then
     * registered in ProjectedObjectCache under its handle so getInstance can find it.
     */
    Call(long handle, boolean callAddRef) {
        this.handle = handle;
        if (!callAddRef) {
            NativeLibrary.sam_call_addref(this.handle);
        }

        ProjectedObjectCache.add(this, this.handle);
    }

    /**
     * Builds and caches the object through the two-argument constructor, then can reattach
     * listeners recorded earlier for this handle in ProjectedObjectEventHandlerCache.
     */
    Call(long handle, boolean callAddRef, boolean restoreHandlers) {
        this(handle, callAddRef);

        // Restoring must come after the delegated constructor, because each add method reads the
        // handle and passes this object to the native registration.
        if (restoreHandlers) {
            restoreEventHandlers();
        }
    }

    /**
     * Receives the native call handle and an event-args handle, resolves the Call with callAddRef
     * false and drops the event if none resolves. The static handlers below all follow this shape,
     * each for its own event type and listener list.
     */
    private static void OnIdChangedStaticHandler(long handle, long eventArgsHandle) {
        Call thisCall = getInstance(handle);
        if (thisCall == null) 
           return;
        // An event-args handle of 0 reaches listeners as null; any other value is wrapped through
        // PropertyChangedEvent.getInstance with callAddRef false.
        PropertyChangedEvent eventArgs = eventArgsHandle == 0L ? null : PropertyChangedEvent.getInstance(eventArgsHandle, false);
        // Listeners run in registration order on the thread that called this handler. An exception
        // from one listener is not caught here, so it stops delivery to the listeners after it.
        for (PropertyChangedListener listener : thisCall.OnIdChangedListeners) {
            listener.onPropertyChanged(eventArgs);
        }
    }

    /**
     * Same dispatch as the id handler, fed by the state-changed registration.
     */
    private static void OnStateChangedStaticHandler(long handle, long eventArgsHandle) {
        Call thisCall = getInstance(handle);
        if (thisCall == null) 
           return;
        PropertyChangedEvent eventArgs = eventArgsHandle == 0L ? null : PropertyChangedEvent.getInstance(eventArgsHandle, false);
        for (PropertyChangedListener listener : thisCall.OnStateChangedListeners) {
            listener.onPropertyChanged(eventArgs);
        }
    }

    /**
     * Same dispatch, for role changes in the participant's call role.
     */
    private static void OnRoleChangedStaticHandler(long handle, long eventArgsHandle) {
        Call thisCall = getInstance(handle);
        if (thisCall == null) 
           return;
        PropertyChangedEvent eventArgs = eventArgsHandle == 0L ? null : PropertyChangedEvent.getInstance(eventArgsHandle, false);
        for (PropertyChangedListener listener : thisCall.OnRoleChangedListeners) {
            listener.onPropertyChanged(eventArgs);
        }
    }

    /**
     * Remote participant updates carry a ParticipantsUpdatedEvent and call onParticipantsUpdated;
     * a 0 args handle still arrives as null.
     */
    private static void OnRemoteParticipantsUpdatedStaticHandler(long handle, long eventArgsHandle) {
        Call thisCall = getInstance(handle);
        if (thisCall == null) 
           return;
        ParticipantsUpdatedEvent eventArgs = eventArgsHandle == 0L ? null : ParticipantsUpdatedEvent.getInstance(eventArgsHandle, false);
        for (ParticipantsUpdatedListener listener : thisCall.OnRemoteParticipantsUpdatedListeners) {
            listener.onParticipantsUpdated(eventArgs);
        }
    }

    /**
     * Dispatch for the deprecated local video stream event, with LocalVideoStreamsUpdatedEvent as
     * its argument type.
     */
    private static void OnLocalVideoStreamsUpdatedStaticHandler(long handle, long eventArgsHandle) {
        Call thisCall = getInstance(handle);
        if (thisCall == null) 
           return;
        LocalVideoStreamsUpdatedEvent eventArgs = eventArgsHandle == 0L ? null : LocalVideoStreamsUpdatedEvent.getInstance(eventArgsHandle, false);
        for (LocalVideoStreamsUpdatedListener listener : thisCall.OnLocalVideoStreamsUpdatedListeners) {
            listener.onLocalVideoStreamsUpdated(eventArgs);
        }
    }

    /**
     * Dispatch for the deprecated muted-state event; the newer outgoing and incoming audio state
     * events follow below.
     */
    private static void OnIsMutedChangedStaticHandler(long handle, long eventArgsHandle) {
        Call thisCall = getInstance(handle);
        if (thisCall == null) 
           return;
        PropertyChangedEvent eventArgs = eventArgsHandle == 0L ? null : PropertyChangedEvent.getInstance(eventArgsHandle, false);
        for (PropertyChangedListener listener : thisCall.OnIsMutedChangedListeners) {
            listener.onPropertyChanged(eventArgs);
        }
    }

    /**
     * Same dispatch, for the outgoing audio state event.
     */
    private static void OnOutgoingAudioStateChangedStaticHandler(long handle, long eventArgsHandle) {
        Call thisCall = getInstance(handle);
        if (thisCall == null) 
           return;
        PropertyChangedEvent eventArgs = eventArgsHandle == 0L ? null : PropertyChangedEvent.getInstance(eventArgsHandle, false);
        for (PropertyChangedListener listener : thisCall.OnOutgoingAudioStateChangedListeners) {
            listener.onPropertyChanged(eventArgs);
        }
    }

    /**
     * Same dispatch, for the incoming audio state event.
     */
    private static void OnIncomingAudioStateChangedStaticHandler(long handle, long eventArgsHandle) {
        Call thisCall = getInstance(handle);
        if (thisCall == null) 
           return;
        PropertyChangedEvent eventArgs = eventArgsHandle == 0L ? null : PropertyChangedEvent.getInstance(eventArgsHandle, false);
        for (PropertyChangedListener listener : thisCall.OnIncomingAudioStateChangedListeners) {
            listener.onPropertyChanged(eventArgs);
        }
    }

    /**
     * Same dispatch, for total participant count changes; listeners that need the count read it
     * with getTotalParticipantCount.
     */
    private static void OnTotalParticipantCountChangedStaticHandler(long handle, long eventArgsHandle) {
        Call thisCall = getInstance(handle);
        if (thisCall == null) 
           return;
        PropertyChangedEvent eventArgs = eventArgsHandle == 0L ? null : PropertyChangedEvent.getInstance(eventArgsHandle, false);
        for (PropertyChangedListener listener : thisCall.OnTotalParticipantCountChangedListeners) {
            listener.onPropertyChanged(eventArgs);
        }
    }

    /**
     * Adds a participant to the call.
     * 
     * @param identifier Identifier of the participant to add.
     * @return Result returns a {@link RemoteParticipant}
     */
    public RemoteParticipant addParticipant(CommunicationIdentifier identifier) {
        // Converts the identifier to its MRI string through IdentifierHelpers and hands it to the
        // private overload, which makes the native call.
        return addParticipant(IdentifierHelpers.toMRI(identifier));
    }

    private RemoteParticipant addParticipant(String identifier) {
        Out<Long> handleOut = new Out<Long>();
        // The native call writes the new participant's handle into handleOut; the status is
        // checked before that value is read.
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_call_add_participant_string_participant(handle, identifier, handleOut));
        // A zero handle yields null. Otherwise the participant is wrapped with callAddRef true,
        // the same flag Call.getInstance uses for handles that already carry a native reference.
        return handleOut.value != 0L ? RemoteParticipant.getInstance(handleOut.value, true) : null;
    }

    /**
     * Adds a PSTN participant to the call.
     * 
     * @param identifier Identifier of the PSTN participant to add.
     * @param options Optional profile for adding a participant to an ongoing call.
     * @return Result returns a {@link RemoteParticipant}
     */
    public RemoteParticipant addParticipant(PhoneNumberIdentifier identifier, AddPhoneNumberOptions options) {
        // Phone-number variant: same MRI conversion, but the options go to the native layer as a
        // handle.
        return addParticipant(IdentifierHelpers.toMRI(identifier), options);
    }

    private RemoteParticipant addParticipant(String identifier, AddPhoneNumberOptions options) {
        // Null options are sent as handle 0, so the native side gets an empty handle, never a Java
        // null.
        long optionsHandle = 0;
        if (options != null) {
           optionsHandle = options.getHandle();
        }

        Out<Long> handleOut = new Out<Long>();
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_call_add_participant_string_participant_add_phone_number_options_options(handle, identifier, optionsHandle, handleOut));
        return handleOut.value != 0L ? RemoteParticipant.getInstance(handleOut.value, true) : null;
    }

    /**
     * Gets the active incoming audio stream of the call.
     *
     * @return returns a {@link IncomingAudioStream}, or null if there is none
     */
    public IncomingAudioStream getActiveIncomingAudioStream() {
        // Object-valued getters all follow this pattern: an Out<Long> receives a handle, the
        // status is checked, and zero becomes null.
        Out<Long> handleOut = new Out<Long>();
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_call_get_active_incoming_audio_stream(handle, handleOut));
        // A non-zero handle is wrapped by Factories.IncomingAudioStreamFactory with callAddRef
        // true.
        return handleOut.value != 0L ? Factories.IncomingAudioStreamFactory(handleOut.value, true) : null;
    }

    /**
     * Gets the active outgoing audio stream of the call.
     *
     * @return returns a {@link OutgoingAudioStream}, or null if there is none
     */
    public OutgoingAudioStream getActiveOutgoingAudioStream() {
        Out<Long> handleOut = new Out<Long>();
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_call_get_active_outgoing_audio_stream(handle, handleOut));
        // Same handling as the incoming stream getter, with the outgoing stream factory.
        return handleOut.value != 0L ? Factories.OutgoingAudioStreamFactory(handleOut.value, true) : null;
    }

    /**
     * Gets the call end reason.
     *
     * @return returns a {@link CallEndReason}, or null if there is none
     */
    public CallEndReason getCallEndReason() {
        Out<Long> handleOut = new Out<Long>();
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_call_get_call_end_reason(handle, handleOut));
        // A zero handle, such as while no end reason exists, returns null rather than an empty
        // CallEndReason.
        return handleOut.value != 0L ? CallEndReason.getInstance(handleOut.value, true) : null;
    }

    /**
     * Gets the call participant's role in the call.
     * @return returns a {@link CallParticipantRole}
     */
    public CallParticipantRole getCallParticipantRole() {
        // Enum-valued properties come back directly in the Out holder with no handle to wrap; the
        // holder's value is returned as is.
        Out<CallParticipantRole> roleObject = new Out<CallParticipantRole>();
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_call_get_call_participant_role(handle, roleObject));
        return roleObject.value;
    }

    /**
     * Returns the caller information of the call.
     * @return returns a {@link CallerInfo}, or null if there is none
     */
    public CallerInfo getCallerInfo() {
        Out<Long> handleOut = new Out<Long>();
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_call_get_caller_info(handle, handleOut));
        return handleOut.value != 0L ? CallerInfo.getInstance(handleOut.value, true) : null;
    }

    /**
     * Gets the direction of the call.
     * @return returns a {@link CallDirection}
     */
    public CallDirection getDirection() {
        Out<CallDirection> direction = new Out<CallDirection>();
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_call_get_direction(handle, direction));
        // Read fresh from native code on each call; nothing is cached in Java.
        return direction.value;
    }

    /**
     * The Id of the call.
     * @return returns a {@link String}
     */
    public String getId() {
        Out<String> callId = new Out<String>();
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_call_get_id(handle, callId));
        // The id string comes straight from the native layer in the holder, so repeated calls may
        // return different strings if the native id changes.
        return callId.value;
    }

    /**
     * Gets the current state of the call.
     * @return returns a {@link CallState}
     */
    public CallState getState() {
        Out<CallState> state = new Out<CallState>();
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_call_get_state(handle, state));
        // Reads the current state on demand; to track changes, use the state-changed listener
        // rather than polling.
        return state.value;
    }

    /**
     * Get all current LocalVideoStreams of the call.
     * 
     * @return an unmodifiable list of the call's LocalVideoStreams.
     * @see #startVideo
     */
    @Deprecated
    public List<LocalVideoStream> getLocalVideoStreams() {
        Out<long[]> _out_array = new Out<long[]>();
        Out<Integer> _out_length = new Out<Integer>();
        // The native side fills a long[] of stream handles, and the loop wraps each one in order.
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_call_get_local_video_streams(handle, _out_array, _out_length));
        long[] _array = _out_array.value;
        List<LocalVideoStream> _list = new ArrayList<LocalVideoStream>();
        for (int index = 0; index < _array.length; index++) {
            _list.add(LocalVideoStream.getInstance(_array[index], true));
        }
        // The list is built fresh on each call and wrapped unmodifiable, so it is a snapshot that
        // later native changes do not update. An empty array gives an empty list.
        return Collections.unmodifiableList(_list);
    }

    /**
     * Gets all active OutgoingVideoStream in the call.
     *
     * @return Active OutgoingVideoStreams for the current call.
     */
    public List<OutgoingVideoStream> getOutgoingVideoStreams() {
        Out<long[]> _out_array = new Out<long[]>();
        Out<Integer> _out_length = new Out<Integer>();
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_call_get_outgoing_video_streams(handle, _out_array, _out_length));
        long[] _array = _out_array.value;
        List<OutgoingVideoStream> _list = new ArrayList<OutgoingVideoStream>();
        for (int index = 0; index < _array.length; index++) {
            // Outgoing streams are wrapped through Factories.OutgoingVideoStreamFactory, unlike
            // the deprecated getter, which uses LocalVideoStream.getInstance.
            _list.add(Factories.OutgoingVideoStreamFactory(_array[index], true));
        }
        return Collections.unmodifiableList(_list);
    }

    /**
     * The list of RemoteParticipants in the call.
     *  
     * @return an unmodifiable list of the participants of the current call.
     * @see RemoteParticipant
     * 
     */
    public List<RemoteParticipant> getRemoteParticipants() {
        Out<long[]> _out_array = new Out<long[]>();
        Out<Integer> _out_length = new Out<Integer>();
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_call_get_remote_participants(handle, _out_array, _out_length));
        long[] _array = _out_array.value;
        List<RemoteParticipant> _list = new ArrayList<RemoteParticipant>();
        for (int index = 0; index < _array.length; index++) {
            // Each participant handle is wrapped with callAddRef true, the same as in
            // addParticipant.
            _list.add(RemoteParticipant.getInstance(_array[index], true));
        }
        return Collections.unmodifiableList(_list);
    }

    /**
     * Gets the total participant number in the call.
     * @return the total participant count
     */
    public int getTotalParticipantCount() {
        Out<Integer> totalParticipantCount = new Out<Integer>();
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_call_get_total_participant_count(handle, totalParticipantCount));
        // The boxed Integer filled by native code is unboxed on return.
        return totalParticipantCount.value;
    }

    /**
     * Gets whether the call is muted.
     * @return boolean indicating whether the call is muted
     */
    @Deprecated
    public boolean isMuted() {
        // Deprecated muted-state query reading sam_call_get_is_muted; isOutgoingAudioMuted and
        // isIncomingAudioMuted query the newer native properties.
        Out<Boolean> isMuted = new Out<Boolean>();
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_call_get_is_muted(handle, isMuted));
        return isMuted.value;
    }
 
    /**
     * Adds an OnIdChanged event handler.
     * @param eventHandler The event handler.
     */
    public void addOnIdChangedListener(PropertyChangedListener eventHandler) {
        // Adding a listener takes three steps: append it to the Java list that the static handler
        // iterates, record it in ProjectedObjectEventHandlerCache under the event key, and
        // subscribe with native code. The key string must match the one in the remove method and
        // in restoreEventHandlers, or restore and removal will miss it.
        OnIdChangedListeners.add(eventHandler);

        ProjectedObjectEventHandlerCache.addEventHandler(this, getHandle(), "OnIdChanged", eventHandler);
        // The native subscription is made again on every add, not only for the first listener; a
        // failing status surfaces through checkStatus after the listener is already in the Java
        // list and the cache.
        NativeLibraryHelpers.checkStatus(handle,
                NativeLibrary.sam_call_set_on_id_changed(handle, getHandle(), this));
    }

    /**
     * Removes an OnIdChanged event handler.
     * @param eventHandler The event handler.
     */
    public void removeOnIdChangedListener(PropertyChangedListener eventHandler) {
        // List.remove drops only the first matching occurrence; removing a listener that was never
        // added changes nothing in the Java list.
        OnIdChangedListeners.remove(eventHandler);

        // The native subscription is cleared with 0L and null only when removeEventHandler returns
        // true. Otherwise native delivery stays on, and the listeners still in the Java list keep
        // receiving events.
        if (ProjectedObjectEventHandlerCache.removeEventHandler(this, getHandle(), "OnIdChanged", eventHandler)) {
            NativeLibraryHelpers.checkStatus(handle,
                    NativeLibrary.sam_call_set_on_id_changed(handle, 0L, null));
        }
    }

    /**
     * Adds an OnStateChanged event handler.
     * @param eventHandler The event handler.
     */
    public void addOnStateChangedListener(PropertyChangedListener eventHandler) {
        // Same three-step registration, under the key OnStateChanged.
        OnStateChangedListeners.add(eventHandler);

        ProjectedObjectEventHandlerCache.addEventHandler(this, getHandle(), "OnStateChanged", eventHandler);
        NativeLibraryHelpers.checkStatus(handle,
                NativeLibrary.sam_call_set_on_state_changed(handle, getHandle(), this));
    }

    /**
     * Removes an OnStateChanged event handler.
     * @param eventHandler The event handler.
     */
    public void removeOnStateChangedListener(PropertyChangedListener eventHandler) {
        // Same removal rule as for OnIdChanged: native delivery is cleared only on a true result
        // from the cache.
        OnStateChangedListeners.remove(eventHandler);

        if (ProjectedObjectEventHandlerCache.removeEventHandler(this, getHandle(), "OnStateChanged", eventHandler)) {
            NativeLibraryHelpers.checkStatus(handle,
                    NativeLibrary.sam_call_set_on_state_changed(handle, 0L, null));
        }
    }

    /**
     * Adds an OnRoleChanged event handler.
     * @param eventHandler The event handler.
     */
    public void addOnRoleChangedListener(PropertyChangedListener eventHandler) {
        // Same three-step registration, under the key OnRoleChanged.
        OnRoleChangedListeners.add(eventHandler);

        ProjectedObjectEventHandlerCache.addEventHandler(this, getHandle(), "OnRoleChanged", eventHandler);
        NativeLibraryHelpers.checkStatus(handle,
                NativeLibrary.sam_call_set_on_role_changed(handle, getHandle(), this));
    }

    /**
     * Removes an OnRoleChanged event handler.
     * @param eventHandler The event handler.
     */
    public void removeOnRoleChangedListener(PropertyChangedListener eventHandler) {
        // Removal for role listeners; the key must match the add method's.
        OnRoleChangedListeners.remove(eventHandler);

        if (ProjectedObjectEventHandlerCache.removeEventHandler(this, getHandle(), "OnRoleChanged", eventHandler)) {
            NativeLibraryHelpers.checkStatus(handle,
                    NativeLibrary.sam_call_set_on_role_changed(handle, 0L, null));
        }
    }

    /**
     * Adds an OnRemoteParticipantsUpdated event handler.
     * @param eventHandler The event handler.
     */
    public void addOnRemoteParticipantsUpdatedListener(ParticipantsUpdatedListener eventHandler) {
        // Same registration for ParticipantsUpdatedListener under OnRemoteParticipantsUpdated;
        // restoreEventHandlers casts stored items back to this type.
        OnRemoteParticipantsUpdatedListeners.add(eventHandler);

        ProjectedObjectEventHandlerCache.addEventHandler(this, getHandle(), "OnRemoteParticipantsUpdated", eventHandler);
        NativeLibraryHelpers.checkStatus(handle,
                NativeLibrary.sam_call_set_on_remote_participants_updated(handle, getHandle(), this));
    }

    /**
     * Removes an OnRemoteParticipantsUpdated event handler.
     * @param eventHandler The event handler.
     */
    public void removeOnRemoteParticipantsUpdatedListener(ParticipantsUpdatedListener eventHandler) {
        // Removal for participant listeners, with the same conditional native unsubscribe.
        OnRemoteParticipantsUpdatedListeners.remove(eventHandler);

        if (ProjectedObjectEventHandlerCache.removeEventHandler(this, getHandle(), "OnRemoteParticipantsUpdated", eventHandler)) {
            NativeLibraryHelpers.checkStatus(handle,
                    NativeLibrary.sam_call_set_on_remote_participants_updated(handle, 0L, null));
        }
    }

    /**
     * Adds an OnLocalVideoStreamsUpdated event handler.
     * @param eventHandler The event handler.
     */
    @Deprecated
    public void addOnLocalVideoStreamsUpdatedListener(LocalVideoStreamsUpdatedListener eventHandler) {
        // Deprecated event kept in the same scheme; its key is still restored by
        // restoreEventHandlers.
        OnLocalVideoStreamsUpdatedListeners.add(eventHandler);

        ProjectedObjectEventHandlerCache.addEventHandler(this, getHandle(), "OnLocalVideoStreamsUpdated", eventHandler);
        NativeLibraryHelpers.checkStatus(handle,
                NativeLibrary.sam_call_set_on_local_video_streams_updated(handle, getHandle(), this));
    }

    /**
     * Removes an OnLocalVideoStreamsUpdated event handler.
     * @param eventHandler The event handler.
     */
    @Deprecated
    public void removeOnLocalVideoStreamsUpdatedListener(LocalVideoStreamsUpdatedListener eventHandler) {
        // Removal for the deprecated local video stream event.
        OnLocalVideoStreamsUpdatedListeners.remove(eventHandler);

        if (ProjectedObjectEventHandlerCache.removeEventHandler(this, getHandle(), "OnLocalVideoStreamsUpdated", eventHandler)) {
            NativeLibraryHelpers.checkStatus(handle,
                    NativeLibrary.sam_call_set_on_local_video_streams_updated(handle, 0L, null));
        }
    }

    /**
     * Adds an OnIsMutedChanged event handler.
     * @param eventHandler The event handler.
     */
    @Deprecated
    public void addOnIsMutedChangedListener(PropertyChangedListener eventHandler) {
        // Deprecated muted-state event, registered like the others under OnIsMutedChanged.
        OnIsMutedChangedListeners.add(eventHandler);

        ProjectedObjectEventHandlerCache.addEventHandler(this, getHandle(), "OnIsMutedChanged", eventHandler);
        NativeLibraryHelpers.checkStatus(handle,
                NativeLibrary.sam_call_set_on_is_muted_changed(handle, getHandle(), this));
    }

    /**
     * Removes an OnIsMutedChanged event handler.
     * @param eventHandler The event handler.
     */
    @Deprecated
    public void removeOnIsMutedChangedListener(PropertyChangedListener eventHandler) {
        // Removal for the deprecated muted-state event.
        OnIsMutedChangedListeners.remove(eventHandler);

        if (ProjectedObjectEventHandlerCache.removeEventHandler(this, getHandle(), "OnIsMutedChanged", eventHandler)) {
            NativeLibraryHelpers.checkStatus(handle,
                    NativeLibrary.sam_call_set_on_is_muted_changed(handle, 0L, null));
        }
    }

    /**
     * Adds an OnOutgoingAudioStateChanged event handler.
     * @param eventHandler The event handler.
     */
    public void addOnOutgoingAudioStateChangedListener(PropertyChangedListener eventHandler) {
        // Same registration, under the key OnOutgoingAudioStateChanged.
        OnOutgoingAudioStateChangedListeners.add(eventHandler);

        ProjectedObjectEventHandlerCache.addEventHandler(this, getHandle(), "OnOutgoingAudioStateChanged", eventHandler);
        NativeLibraryHelpers.checkStatus(handle,
                NativeLibrary.sam_call_set_on_outgoing_audio_state_changed(handle, getHandle(), this));
    }

    /**
     * Removes an OnOutgoingAudioStateChanged event handler.
     * @param eventHandler The event handler.
     */
    public void removeOnOutgoingAudioStateChangedListener(PropertyChangedListener eventHandler) {
        // Removal for outgoing audio state listeners.
        OnOutgoingAudioStateChangedListeners.remove(eventHandler);

        if (ProjectedObjectEventHandlerCache.removeEventHandler(this, getHandle(), "OnOutgoingAudioStateChanged", eventHandler)) {
            NativeLibraryHelpers.checkStatus(handle,
                    NativeLibrary.sam_call_set_on_outgoing_audio_state_changed(handle, 0L, null));
        }
    }

    /**
     * Adds an OnIncomingAudioStateChanged event handler.
     * @param eventHandler The event handler.
     */
    public void addOnIncomingAudioStateChangedListener(PropertyChangedListener eventHandler) {
        // Same registration, under the key OnIncomingAudioStateChanged.
        OnIncomingAudioStateChangedListeners.add(eventHandler);

        ProjectedObjectEventHandlerCache.addEventHandler(this, getHandle(), "OnIncomingAudioStateChanged", eventHandler);
        NativeLibraryHelpers.checkStatus(handle,
                NativeLibrary.sam_call_set_on_incoming_audio_state_changed(handle, getHandle(), this));
    }

    /**
     * Removes an OnIncomingAudioStateChanged event handler.
     * @param eventHandler The event handler.
     */
    public void removeOnIncomingAudioStateChangedListener(PropertyChangedListener eventHandler) {
        // Removal for incoming audio state listeners.
        OnIncomingAudioStateChangedListeners.remove(eventHandler);

        if (ProjectedObjectEventHandlerCache.removeEventHandler(this, getHandle(), "OnIncomingAudioStateChanged", eventHandler)) {
            NativeLibraryHelpers.checkStatus(handle,
                    NativeLibrary.sam_call_set_on_incoming_audio_state_changed(handle, 0L, null));
        }
    }

    /**
     * Adds an OnTotalParticipantCountChanged event handler.
     * @param eventHandler The event handler.
     */
    public void addOnTotalParticipantCountChangedListener(PropertyChangedListener eventHandler) {
        // Same registration, under the key OnTotalParticipantCountChanged.
        OnTotalParticipantCountChangedListeners.add(eventHandler);

        ProjectedObjectEventHandlerCache.addEventHandler(this, getHandle(), "OnTotalParticipantCountChanged", eventHandler);
        NativeLibraryHelpers.checkStatus(handle,
                NativeLibrary.sam_call_set_on_total_participant_count_changed(handle, getHandle(), this));
    }

    /**
     * Removes an OnTotalParticipantCountChanged event handler.
     * @param eventHandler The event handler.
     */
    public void removeOnTotalParticipantCountChangedListener(PropertyChangedListener eventHandler) {
        // Removal for participant count listeners; the last event key in restoreEventHandlers.
        OnTotalParticipantCountChangedListeners.remove(eventHandler);

        if (ProjectedObjectEventHandlerCache.removeEventHandler(this, getHandle(), "OnTotalParticipantCountChanged", eventHandler)) {
            NativeLibraryHelpers.checkStatus(handle,
                    NativeLibrary.sam_call_set_on_total_participant_count_changed(handle, 0L, null));
        }
    }

    /**
     * Leaves the Call with HangUpOptions.
     * @param options Hangup option.
     * Notifies the call representation in the process that the call should be hung up.
     * @return a future that completes when the call has been hung up
     * @see HangUpOptions
     * 
     */
    public CompletableFuture hangUp(HangUpOptions options) {
        // The handle is copied into a local before submission, so the task uses the value current
        // at call time even if finalize later sets the field to 0.
        final long handle = this.handle;
        // Runs on the shared executor. If checkStatus throws inside the task, the returned future
        // completes exceptionally; nothing is thrown to the caller of hangUp.
        return CompletableFuture.runAsync(new Runnable() { 
            @Override
            public void run() {
                long optionsHandle = 0;
                // The options handle is read inside the task, so null options become handle 0.
                if (options != null) {
                  optionsHandle = options.getHandle();
                }
                NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_call_hang_up(handle, optionsHandle));
            }
       }, executor);

    }

    /**
     * Remove one participant from the call.
     *
     */
    public CompletableFuture removeParticipant(RemoteParticipant participant) {
        // Same asynchronous pattern as hangUp; a null participant is sent as handle 0, and the
        // native status decides the outcome through the future.
        final long handle = this.handle;
        return CompletableFuture.runAsync(new Runnable() { 
            @Override
            public void run() {
                long participantHandle = 0;
                if (participant != null) {
                  participantHandle = participant.getHandle();
                }
                NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_call_remove_participant(handle, participantHandle));
            }
       }, executor);

    }

    /**
     * Places a call on hold.
     * 
     * @see #resume
     */
    public CompletableFuture hold() {
        // Hold and resume take no arguments beyond the captured handle; their results surface only
        // through the futures.
        final long handle = this.handle;
        return CompletableFuture.runAsync(new Runnable() { 
            @Override
            public void run() {
                NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_call_hold(handle));
            }
       }, executor);

    }

    /**
     * Resume the call.
     * 
     * @see #hold
     */
    public CompletableFuture resume() {
        // Counterpart of hold, with the same asynchronous error reporting.
        final long handle = this.handle;
        return CompletableFuture.runAsync(new Runnable() { 
            @Override
            public void run() {
                NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_call_resume(handle));
            }
       }, executor);

    }

    /**
     * Send Dtmf.
     * Send the dual-tone multi-frequency (DTMF) tone given.
     * 
     * @see DtmfTone
     * 
     */
    public CompletableFuture sendDtmf(DtmfTone dtmfTone) {
        final long handle = this.handle;
        return CompletableFuture.runAsync(new Runnable() { 
            @Override
            public void run() {
                // The DtmfTone value is passed straight to the native call inside the task.
                NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_call_send_dtmf(handle, dtmfTone));
            }
       }, executor);

    }

    /**
     * Starts the given audio stream in the call.
     *
     * @param audioStream the audio stream to start
     */
    public CompletableFuture startAudio(Context context, CallAudioStream audioStream) {
        // The permission check runs synchronously, before any future exists, and only for
        // REMOTE_INCOMING and LOCAL_OUTGOING streams; other types skip it. Because getType is
        // called here, audioStream must be non-null, even though the task below tolerates null.
        if (audioStream.getType() == AudioStreamType.REMOTE_INCOMING ||
            audioStream.getType() == AudioStreamType.LOCAL_OUTGOING) {
           // Uses the flag pair (true, false), the same pair the audio mute methods pass, while
           // the video methods pass (false, true).
           PermissionUtility.throwIfNotAppropriatePermissions(context, true, false);
        }
        return startAudioInternal(audioStream);
    }

    /**
     * Shared by startAudio after its permission check; it does no checking of its own.
     */
    private CompletableFuture startAudioInternal(CallAudioStream audioStream) {
        final long handle = this.handle;
        return CompletableFuture.runAsync(new Runnable() { 
            @Override
            public void run() {
                // A null stream is sent as handle 0.
                long streamHandle = 0;
                if (audioStream != null) {
                  streamHandle = audioStream.getHandle();
                }
                NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_call_start_audio_internal(handle, streamHandle));
            }
        }, executor);
    }

    /**
     * Start sending local video to other endpoints.
     * 
     * @param outgoingVideoStream the video stream to start
     * 
     */
    public CompletableFuture startVideo(Context context, OutgoingVideoStream outgoingVideoStream) {
  
        // Video start runs the permission check for every stream, and a failure is thrown on the
        // caller's thread before a future is created.
        PermissionUtility.throwIfNotAppropriatePermissions(context, false, true);
        return startVideoInternal(outgoingVideoStream);
    }


    /**
     * Same asynchronous pattern as startAudioInternal, calling the native video start with the
     * stream's handle.
     */
    private CompletableFuture startVideoInternal(OutgoingVideoStream outgoingVideoStream) {
        final long handle = this.handle;
        return CompletableFuture.runAsync(new Runnable() { 
            @Override
            public void run() {
                long streamHandle = 0;
                if (outgoingVideoStream != null) {
                  streamHandle = outgoingVideoStream.getHandle();
                }
                NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_call_start_video_internal(handle, streamHandle));
            }
        }, executor);
    }

    /**
     * Stops the given audio stream in the call.
     * 
     * @param audioStream the audio stream to stop
     * 
     */
    public CompletableFuture stopAudio(Context context, CallAudioStream audioStream) {
        // Stopping audio uses the same type-based permission rule as startAudio, so audioStream
        // must again be non-null.
        if (audioStream.getType() == AudioStreamType.REMOTE_INCOMING ||
            audioStream.getType() == AudioStreamType.LOCAL_OUTGOING) {
           PermissionUtility.throwIfNotAppropriatePermissions(context, true, false);
        }
        return stopAudioInternal(audioStream);
    }

    /**
     * Mirror of startAudioInternal for the native stop call; null becomes handle 0.
     */
    private CompletableFuture stopAudioInternal(CallAudioStream audioStream) {
        final long handle = this.handle;
        return CompletableFuture.runAsync(new Runnable() { 
            @Override
            public void run() {
                long streamHandle = 0;
                if (audioStream != null) {
                  streamHandle = audioStream.getHandle();
                }
                NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_call_stop_audio_internal(handle, streamHandle));
            }
        }, executor);
    }

    /**
     * Stop sending local video to other endpoints
     * 
     * @param outgoingVideoStream the video stream to stop
     * 
     */
    public CompletableFuture stopVideo(Context context, OutgoingVideoStream outgoingVideoStream) {
        // As with startVideo, the permission check runs for every stream before the future is
        // built.
        PermissionUtility.throwIfNotAppropriatePermissions(context, false, true);
        return stopVideoInternal(outgoingVideoStream);
    }

    /**
     * Mirror of startVideoInternal for the native stop call.
     */
    private CompletableFuture stopVideoInternal(OutgoingVideoStream outgoingVideoStream) {
        final long handle = this.handle;
        return CompletableFuture.runAsync(new Runnable() { 
            @Override
            public void run() {
                long streamHandle = 0;
                if (outgoingVideoStream != null) {
                  streamHandle = outgoingVideoStream.getHandle();
                }
                NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_call_stop_video_internal(handle, streamHandle));
            }
        }, executor);
    }

    /**
     * Leaves the Call.
     * Notifies the call representation in the process that the call should be hung up.
     *
     * @return a future that completes when the call has been hung up
     */
    public CompletableFuture hangUp() {
      // Delegates with a default-constructed HangUpOptions instead of null, so the options handle
      // comes from that object.
      return hangUp(new HangUpOptions());
    }

    /**
     * Returns the extension identified by the type.
     *
     * Generic method for obtaining a Call Feature Extension such as Captions ({@link CaptionsCallFeature}).
     */
    public <TCallFeature extends CallFeature> TCallFeature feature(CallFeatureFactory<TCallFeature> callFeatureDeclaration) {
        // The factory supplies a Class object, and the private overload picks the native getter by
        // comparing that class with each supported feature type.
        return feature(callFeatureDeclaration.getCallFeatureImpl());
    }

    /**
     * Mutes the local outgoing audio.
     */
    @Deprecated
    public CompletableFuture mute(Context context) {
        // Deprecated entry point with the same effect as muteOutgoingAudio: permission check, then
        // muteInternal(true).
        PermissionUtility.throwIfNotAppropriatePermissions(context, true, false);
        return muteInternal(true);
    }

    /**
     * Unmutes the local outgoing audio.
     */
    @Deprecated
    public CompletableFuture unmute(Context context) {
        // Deprecated counterpart with the same effect as unmuteOutgoingAudio.
        PermissionUtility.throwIfNotAppropriatePermissions(context, true, false);
        return muteInternal(false);
    }

    /**
     * Call has incoming Audio muted state.
     * @return boolean indicating whether the incoming audio is muted
     */
    public boolean isIncomingAudioMuted() {
        // Queries the incoming mute state set through muteIncomingAudio and unmuteIncomingAudio.
        Out<Boolean> isIncomingAudioMuted = new Out<Boolean>();
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_call_get_is_incoming_audio_muted(handle, isIncomingAudioMuted));
        return isIncomingAudioMuted.value;
    }

    /**
     * Call has outgoing Audio muted state.
     * @return boolean indicating whether the outgoing audio is muted
     */
    public boolean isOutgoingAudioMuted() {
        // Queries the outgoing mute state set through muteInternal.
        Out<Boolean> isOutgoingAudioMuted = new Out<Boolean>();
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_call_get_is_outgoing_audio_muted(handle, isOutgoingAudioMuted));
        return isOutgoingAudioMuted.value;
    }

    /**
     * Mute incoming Audio from all participants in the call.
     */
    public CompletableFuture muteIncomingAudio(Context context) {
        // Incoming mute goes through muteSpeakerInternal, a native call separate from the outgoing
        // mute in muteInternal; both need the audio permission check first.
        PermissionUtility.throwIfNotAppropriatePermissions(context, true, false);
        return muteSpeakerInternal(true);
    }

    /**
     * The mute flag is captured by the task: true mutes and false unmutes incoming audio when the
     * task runs.
     */
    private CompletableFuture muteSpeakerInternal(boolean mute) {
        final long handle = this.handle;
        return CompletableFuture.runAsync(new Runnable() { 
            @Override
            public void run() {
                NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_call_mute_speaker_internal(handle, mute));
            }
       }, executor);
    }
    /**
     * Mutes the local outgoing audio.
     */
    public CompletableFuture muteOutgoingAudio(Context context) {
        // Same path as the deprecated mute: permission check, then muteInternal(true).
        PermissionUtility.throwIfNotAppropriatePermissions(context, true, false);
        return muteInternal(true);
    }

    /**
     * Unmute incoming Audio from all participants in the call.
     */
    public CompletableFuture unmuteIncomingAudio(Context context) {
        PermissionUtility.throwIfNotAppropriatePermissions(context, true, false);
        // Passes false to the same incoming-audio path that muteIncomingAudio uses.
        return muteSpeakerInternal(false);
    }

    /**
     * Unmutes the local outgoing audio.
     */
    public CompletableFuture unmuteOutgoingAudio(Context context) {
        PermissionUtility.throwIfNotAppropriatePermissions(context, true, false);
        // Passes false to the outgoing-audio path that muteOutgoingAudio uses.
        return muteInternal(false);
    }

    /* package-private */ long getHandle() {
        // Used as the key for ProjectedObjectEventHandlerCache and as a native argument; it
        // returns 0 once finalize has run.
        return handle;
    }

    /**
     * Each feature getter follows the handle pattern: zero gives null, and anything else goes
     * through Factories.CallFeatureFactory before feature() casts it to the requested type.
     */
    private CallFeature getRecordingCallFeature() {
        Out<Long> handleOut = new Out<Long>();
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_call_get_recording_call_feature(handle, handleOut));
        return handleOut.value != 0L ? Factories.CallFeatureFactory(handleOut.value, true) : null;
    }
 
    /**
     * Captions feature, reached when feature() is given CaptionsCallFeature.class.
     */
    private CallFeature getCaptionsCallFeature() {
        Out<Long> handleOut = new Out<Long>();
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_call_get_captions_call_feature(handle, handleOut));
        return handleOut.value != 0L ? Factories.CallFeatureFactory(handleOut.value, true) : null;
    }
 
    /**
     * Transcription feature, reached for TranscriptionCallFeature.class.
     */
    private CallFeature getTranscriptionCallFeature() {
        Out<Long> handleOut = new Out<Long>();
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_call_get_transcription_call_feature(handle, handleOut));
        return handleOut.value != 0L ? Factories.CallFeatureFactory(handleOut.value, true) : null;
    }

    /**
     * Dominant speakers feature, reached for DominantSpeakersCallFeature.class.
     */
    private CallFeature getDominantSpeakersCallFeature() {
        Out<Long> handleOut = new Out<Long>();
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_call_get_dominant_speakers_call_feature(handle, handleOut));
        return handleOut.value != 0L ? Factories.CallFeatureFactory(handleOut.value, true) : null;
    }

    /**
     * Raise-hand feature, reached for RaiseHandCallFeature.class.
     */
    private CallFeature getRaiseHandCallFeature() {
        Out<Long> handleOut = new Out<Long>();
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_call_get_raise_hand_call_feature(handle, handleOut));
        return handleOut.value != 0L ? Factories.CallFeatureFactory(handleOut.value, true) : null;
    }

    /**
     * Local user diagnostics feature, the last type feature() checks before throwing.
     */
    private CallFeature getLocalUserDiagnosticsCallFeature() {
        Out<Long> handleOut = new Out<Long>();
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_call_get_local_user_diagnostics_call_feature(handle, handleOut));
        return handleOut.value != 0L ? Factories.CallFeatureFactory(handleOut.value, true) : null;
    }

    /**
     * Looks up the current audio stream for one StreamDirection, with the same zero-to-null
     * handling, and wraps it as a CallAudioStream.
     */
    private CallAudioStream getCurrentAudioStream(StreamDirection streamDirectionParam) {
        Out<Long> handleOut = new Out<Long>();
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_call_get_current_audio_stream(handle, streamDirectionParam, handleOut));
        return handleOut.value != 0L ? Factories.CallAudioStreamFactory(handleOut.value, true) : null;
    }

    /**
     * Mute the call's local outgoing audio.
     * @param mute call's outgoing audio muted state.
     */
    private CompletableFuture muteInternal(boolean mute) {
        // Shared by the mute, unmute, muteOutgoingAudio and unmuteOutgoingAudio paths; the boolean
        // is captured by the task and passed straight to the native call.
        final long handle = this.handle;
        return CompletableFuture.runAsync(new Runnable() { 
            @Override
            public void run() {
                NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_call_mute_internal(handle, mute));
            }
       }, executor);
    }

    @Override
    protected void finalize() {
        // Releases the one native reference this wrapper holds from construction; the field is
        // then set to 0. Tasks already submitted keep their own copy of the old handle.
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_call_release(handle));
        handle = 0;
    }

    /**
     * Class objects are compared by identity, so only these exact classes match; a subclass or any
     * other CallFeature type falls through to the exception.
     */
    private <TCallFeature extends CallFeature> TCallFeature feature(Class<TCallFeature> type) {
        if (type == RecordingCallFeature.class) {
            // The generic cast is unchecked, so a type mismatch would surface only where the
            // caller uses the result; a null from a zero handle passes through as null.
            return (TCallFeature) getRecordingCallFeature();
        } else if (type == CaptionsCallFeature.class) {
            return (TCallFeature) getCaptionsCallFeature();
        } else if (type == TranscriptionCallFeature.class) {
            return (TCallFeature) getTranscriptionCallFeature();
        } else if (type == DominantSpeakersCallFeature.class) {
            return (TCallFeature) getDominantSpeakersCallFeature();
        } else if (type == RaiseHandCallFeature.class) {
            return (TCallFeature) getRaiseHandCallFeature();
        } else if (type == LocalUserDiagnosticsCallFeature.class) {
            return (TCallFeature) getLocalUserDiagnosticsCallFeature();
        }

        // Thrown synchronously for an unsupported feature type, with
        // CALL_FEATURE_EXTENSION_NOT_FOUND as the error code.
        throw new CallingCommunicationException(CallingCommunicationErrors.CALL_FEATURE_EXTENSION_NOT_FOUND, "Call feature extension not found");
    }

    /* package-private */ void restoreEventHandlers() {
        // Re-adds each listener stored under each event key through the public add methods, which
        // rebuild the Java list and redo the native subscription. Each add also records the
        // listener in ProjectedObjectEventHandlerCache again. Stored items are cast to the
        // listener type that belongs to their key.
        for (Object item : ProjectedObjectEventHandlerCache.getEventHandlers(this, getHandle(), "OnIdChanged")) {
            addOnIdChangedListener((PropertyChangedListener) item);
        }
        for (Object item : ProjectedObjectEventHandlerCache.getEventHandlers(this, getHandle(), "OnStateChanged")) {
            addOnStateChangedListener((PropertyChangedListener) item);
        }
        for (Object item : ProjectedObjectEventHandlerCache.getEventHandlers(this, getHandle(), "OnRoleChanged")) {
            addOnRoleChangedListener((PropertyChangedListener) item);
        }
        for (Object item : ProjectedObjectEventHandlerCache.getEventHandlers(this, getHandle(), "OnRemoteParticipantsUpdated")) {
            addOnRemoteParticipantsUpdatedListener((ParticipantsUpdatedListener) item);
        }
        for (Object item : ProjectedObjectEventHandlerCache.getEventHandlers(this, getHandle(), "OnLocalVideoStreamsUpdated")) {
            addOnLocalVideoStreamsUpdatedListener((LocalVideoStreamsUpdatedListener) item);
        }
        for (Object item : ProjectedObjectEventHandlerCache.getEventHandlers(this, getHandle(), "OnIsMutedChanged")) {
            addOnIsMutedChangedListener((PropertyChangedListener) item);
        }
        for (Object item : ProjectedObjectEventHandlerCache.getEventHandlers(this, getHandle(), "OnOutgoingAudioStateChanged")) {
            addOnOutgoingAudioStateChangedListener((PropertyChangedListener) item);
        }
        for (Object item : ProjectedObjectEventHandlerCache.getEventHandlers(this, getHandle(), "OnIncomingAudioStateChanged")) {
            addOnIncomingAudioStateChangedListener((PropertyChangedListener) item);
        }
        for (Object item : ProjectedObjectEventHandlerCache.getEventHandlers(this, getHandle(), "OnTotalParticipantCountChanged")) {
            addOnTotalParticipantCountChangedListener((PropertyChangedListener) item);
        }
    }

    private static Call getInstance(long handle) {
        // Used by the static event handlers: callAddRef false, with no cache listener, so nothing
        // is released when the lookup finds an existing wrapper.
        return ProjectedObjectCache.getOrCreate(handle, ModelClass.Call, Call.class, false);
    }

    /* package-private */ static Call getInstance(final long handle, boolean callAddRef) {

        // With callAddRef true, the handle arrives already holding a native reference. For
        // example, if a native getter returns handle H with one reference and a Call for H is
        // already cached, that Call keeps its own reference, the listener releases the one on H,
        // and the cached Call is returned.
        if (callAddRef) {
            // On a cache hit the extra native reference is released again
            return ProjectedObjectCache.getOrCreate(handle, ModelClass.Call, Call.class, true, new ProjectedObjectCacheListener() {
                @Override
                public void onCacheHit() {
                    NativeLibrary.sam_call_release(handle);
                }
            });
        } else {
            // Same lookup as the private single-argument getInstance; no release happens on a hit.
            return ProjectedObjectCache.getOrCreate(handle, ModelClass.Call, Call.class, false);
        }
    }
}
