/*
 * Wraps a native call agent handle and exposes calls, push notification handling and call events
 * to Java. Listeners are kept in copy-on-write lists and mirrored into
 * ProjectedObjectEventHandlerCache under the handle and an event name. A new wrapper for the same
 * handle can therefore rebuild them through restoreEventHandlers. The native library calls the
 * static handlers with the handle; these route the event to the cached wrapper and then to each
 * listener. Push operations run on a shared cached thread pool and report failures through the
 * returned future, and finalize releases the native reference.
 */
package com.azure.android.communication.calling;

import android.content.Context;

import com.azure.android.communication.common.CommunicationIdentifier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import java9.util.concurrent.CompletableFuture;

public final class CallAgent {
    /**
     * Shared by all agents; runs the push-notification tasks so that callers do not wait on those
     * native calls.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    private List<CallsUpdatedListener> OnCallsUpdatedListeners = new CopyOnWriteArrayList<>();
    private List<IncomingCallListener> OnIncomingCallListeners = new CopyOnWriteArrayList<>();

    /**
     * Native handle; set to 0 once finalize has released it.
     */
    long handle;

    CallAgent(long handle, boolean forCreate) {
        this.handle = handle;

        // Only when forCreate is false is a native reference added before the wrapper is cached
        // under the handle.
        if (!forCreate) {
            NativeLibrary.sam_call_agent_addref(this.handle);
        }

        ProjectedObjectCache.add(this, this.handle);
    }

    CallAgent(long handle, boolean forCreate, boolean restoreEventHandlers) {
        this(handle, forCreate);
        // Re-attaches the listeners saved in the event handler cache for this handle.
        if (restoreEventHandlers) {
            restoreEventHandlers();
        }
    }

    @SuppressWarnings("unused")  // Used by the native library
    private static void OnCallsUpdatedStaticHandler(long sourceObject, long eventArgs) {
        // The native side passes only the handle; if no wrapper for it is cached, the event is
        // dropped.
        CallAgent callAgent = CallAgent.getInstance(sourceObject);
        if (callAgent == null) {
            return;
        }

        CallsUpdatedEvent callsUpdatedEvent = null;
        // A zero eventArgs reaches the listeners as a null event.
        if (eventArgs != 0) {
            callsUpdatedEvent = CallsUpdatedEvent.getInstance(eventArgs, false);
        }

        // This iterates a snapshot of the copy-on-write list, so a listener may add or remove
        // listeners of the same event from inside its callback.
        for (CallsUpdatedListener eventHandler : callAgent.OnCallsUpdatedListeners) {
            eventHandler.onCallsUpdated(callsUpdatedEvent);
        }
    }

    @SuppressWarnings("unused")  // Used by the native library
    private static void OnIncomingCallStaticHandler(long sourceObject, long eventArgs) {
        CallAgent callAgent = CallAgent.getInstance(sourceObject);
        if (callAgent == null) {
            return;
        }

        IncomingCall incomingCallEvent = null;
        // Likewise, a zero eventArgs gives the listeners a null IncomingCall.
        if (eventArgs != 0) {
            incomingCallEvent = IncomingCall.getInstance(eventArgs, false);
        }

        for (IncomingCallListener eventHandler : callAgent.OnIncomingCallListeners) {
            eventHandler.onIncomingCall(incomingCallEvent);
        }
    }

    void restoreEventHandlers() {
        // Each add call below also re-adds the listener to the cache and sets the native callback
        // again.
        for (Object eventHandler :
                ProjectedObjectEventHandlerCache.getEventHandlers(this, getHandle(), "OnCallsUpdated")) {
            addOnCallsUpdatedListener((CallsUpdatedListener) eventHandler);
        }
        for (Object eventHandler :
                ProjectedObjectEventHandlerCache.getEventHandlers(this, getHandle(), "OnIncomingCall")) {
            addOnIncomingCallListener((IncomingCallListener) eventHandler);
        }
    }

    private void disposeInternal() {
        // Disposes the native state but leaves the handle in place; finalize still releases the
        // reference later.
        Status status = NativeLibrary.sam_call_agent_dispose_internal(this.handle);
        NativeLibraryHelpers.checkStatus(this.handle, status);
    }

    public void dispose() {
        disposeInternal();
    }

    static CallAgent getInstance(long handle, boolean addRef) {
        if (addRef) {
            // If a wrapper for handle is already cached, onCacheHit releases one native reference
            // on handle; the addRef false branch releases nothing.
            CallAgent instance = ProjectedObjectCache.getOrCreate(handle,
                    ModelClass.CallAgent,
                    CallAgent.class,
                    true,
                    new ProjectedObjectCacheListener() {
                        @Override
                        public void onCacheHit() {
                            NativeLibrary.sam_call_agent_release(handle);
                        }
                    });
            return instance;
        }
        else {
            CallAgent instance = ProjectedObjectCache.getOrCreate(handle,
                    ModelClass.CallAgent,
                    CallAgent.class,
                    false);
            return instance;
        }
    }

    /**
     * Used by the static event handlers; no reference is released on a cache hit.
     */
    private static CallAgent getInstance(long handle) {
        CallAgent instance = ProjectedObjectCache.getOrCreate(handle,
                ModelClass.CallAgent,
                CallAgent.class,
                false);
        return instance;
    }

    public CompletableFuture registerPushNotification(String deviceToken) {
        // Rejects null, empty and whitespace-only tokens synchronously, before any task is queued;
        // "  " trims to length 0 and throws.
        if (deviceToken == null || deviceToken.trim().length() == 0) {
            throw new CallingCommunicationException(CallingCommunicationErrors.INVALID_PUSH_NOTIFICATION_DEVICE_REGISTRATION_TOKEN);
        }
        return this.registerPushNotificationInternal(deviceToken);
    }

    public List<Call> getCalls() {
        Out<long[]> valueOut = new Out<>();
        Out<Integer> countOut = new Out<>();

        Status status = NativeLibrary.sam_call_agent_get_calls(this.handle, valueOut, countOut);
        NativeLibraryHelpers.checkStatus(this.handle, status);

        ArrayList<Call> result = new ArrayList<>();
        // Each returned handle is wrapped with addRef true, and callers get a list they cannot
        // modify.
        for (long value : valueOut.value) {
            result.add(Call.getInstance(value, true));
        }
        return Collections.unmodifiableList(result);
    }

    public Call join(Context context,
                    JoinMeetingLocator joinMeetingLocator,
                    JoinCallOptions joinCallOptions) {
        // When options are absent, null video and audio options go to the permission check, which
        // runs before the native join.
        VideoOptions videoOptions = joinCallOptions != null ? joinCallOptions.getVideoOptions() : null;
        AudioOptions audioOptions = joinCallOptions != null ? joinCallOptions.getAudioOptions() : null;
        PermissionUtility.throwIfNotAppropriatePermissions(context, videoOptions, audioOptions);

        return joinInternal(joinMeetingLocator, joinCallOptions);
    }

    public Call startCall(Context context,
                          Iterable<CommunicationIdentifier> participants,
                          StartCallOptions startCallOptions) {

        // Identifiers are converted first, so a conversion failure is raised before permissions
        // are checked.
        String[] mris = IdentifierHelpers.convertIdentifiersToMris(participants);

        VideoOptions videoOptions = startCallOptions != null ? startCallOptions.getVideoOptions() : null;
        AudioOptions audioOptions = startCallOptions != null ? startCallOptions.getAudioOptions() : null;
        PermissionUtility.throwIfNotAppropriatePermissions(context, videoOptions, audioOptions);

        return startCallWithContext(context, mris, startCallOptions);
    }

    public Call startCall(Context context, Iterable<CommunicationIdentifier> participants) {
        String[] mris = IdentifierHelpers.convertIdentifiersToMris(participants);

        // By default the call starts unmuted
        StartCallOptions startCallOptions = new StartCallOptions();
        AudioOptions audioOptions = new AudioOptions();
        audioOptions.setMuted(false);
        startCallOptions.setAudioOptions(audioOptions);
        // No video options are given, so only the audio options take part in the permission check.
        PermissionUtility.throwIfNotAppropriatePermissions(context, null, audioOptions);

        return startCallWithContext(context, mris, startCallOptions);
    }

    public CompletableFuture unregisterPushNotification() {
        // The handle is copied into a final local, so the task uses the value current when the
        // method was called.
        final long handle = this.handle;
        return CompletableFuture.runAsync(
            new Runnable() {
                @Override
                public void run() {
                    Status status =
                            NativeLibrary.sam_call_agent_unregister_push_notification(
                                    handle);
                    // If checkStatus throws here, the exception completes the returned future
                    // exceptionally instead of reaching the caller.
                    NativeLibraryHelpers.checkStatus(handle, status);
                }
            }, executor);
    }
    public CompletableFuture handlePushNotification(
            PushNotificationInfo notificationInfo) {
        final long handle = this.handle;
        return CompletableFuture.runAsync(
            new Runnable() {
                @Override
                public void run() {
                    // A null notificationInfo is sent to the native call as handle 0.
                    long notificationInfoHandle = notificationInfo != null ? notificationInfo.getHandle() : 0;

                    Status status =
                            NativeLibrary.sam_call_agent_handle_push_notification(
                                    handle,
                                    notificationInfoHandle);
                    NativeLibraryHelpers.checkStatus(handle, status);
                }
            }, executor);
    }

    public void addOnIncomingCallListener(IncomingCallListener listener) {
        // The listener goes into the local list for dispatch and into the cache for
        // restoreEventHandlers; the native callback is then set again on every add, pointing at
        // this wrapper.
        this.OnIncomingCallListeners.add(listener);
        ProjectedObjectEventHandlerCache.addEventHandler(this, getHandle(), "OnIncomingCall", listener);

        Status status = NativeLibrary.sam_call_agent_set_on_incoming_call(this.handle, getHandle(), this);
        NativeLibraryHelpers.checkStatus(this.handle, status);
    }

    public void removeOnIncomingCallListener(IncomingCallListener listener) {
        this.OnIncomingCallListeners.remove(listener);

        // The native callback is cleared with 0 and null only when removeEventHandler returns
        // true; otherwise it stays set.
        if (ProjectedObjectEventHandlerCache.removeEventHandler(this, getHandle(), "OnIncomingCall", listener)) {
            Status status = NativeLibrary.sam_call_agent_set_on_incoming_call(this.handle, 0, null);
            NativeLibraryHelpers.checkStatus(this.handle, status);
        }
    }

    public void addOnCallsUpdatedListener(CallsUpdatedListener listener) {
        this.OnCallsUpdatedListeners.add(listener);
        ProjectedObjectEventHandlerCache.addEventHandler(this, getHandle(), "OnCallsUpdated", listener);

        Status status = NativeLibrary.sam_call_agent_set_on_calls_updated(this.handle, getHandle(), this);
        NativeLibraryHelpers.checkStatus(this.handle, status);
    }

    public void removeOnCallsUpdatedListener(CallsUpdatedListener listener) {
        this.OnCallsUpdatedListeners.remove(listener);

        // Same rule as for incoming calls: the native callback is cleared only when the cache
        // reports true.
        if (ProjectedObjectEventHandlerCache.removeEventHandler(this, getHandle(), "OnCallsUpdated", listener)) {
            Status status = NativeLibrary.sam_call_agent_set_on_calls_updated(this.handle, 0, null);
            NativeLibraryHelpers.checkStatus(this.handle, status);
        }
    }

    @Override
    protected void finalize() {
        // Releases this wrapper's native reference and then zeroes the handle.
        Status status = NativeLibrary.sam_call_agent_release(handle);
        NativeLibraryHelpers.checkStatus(this.handle, status);
        this.handle = 0;
    }

    long getHandle() {
        return this.handle;
    }

    private Call joinInternal(JoinMeetingLocator joinMeetingLocator,
                              JoinCallOptions joinCallOptions) {
        // A null locator or options are sent as handle 0, and a zero result handle yields a null
        // Call instead of a wrapper.
        long joinMeetingLocatorHandle = joinMeetingLocator != null ? joinMeetingLocator.getHandle() : 0;

        long joinCallOptionsHandle = joinCallOptions != null ? joinCallOptions.getHandle() : 0;

        Out<Long> temp = new Out<>();
        Status status = NativeLibrary.sam_call_agent_join_internal(this.handle,
                joinMeetingLocatorHandle,
                joinCallOptionsHandle,
                temp);
        NativeLibraryHelpers.checkStatus(this.handle, status);
        return temp.value != 0 ? Call.getInstance(temp.value, true) : null;
    }
    private CompletableFuture registerPushNotificationInternal(
            String deviceRegistrationToken) {
        final long handle = this.handle;

        return CompletableFuture.runAsync(
            new Runnable() {
                @Override
                public void run() {
                    Status status =
                            NativeLibrary.sam_call_agent_register_push_notification_internal(handle,
                                    deviceRegistrationToken);
                    NativeLibraryHelpers.checkStatus(handle, status);
                }
            }, executor);
    }

    private Call startCallWithContext(Context context, String[] mris, StartCallOptions startCallOptions) {
        long startCallOptionsHandle = startCallOptions != null ? startCallOptions.getHandle() : 0;

        Out<Long> temp = new Out<>();
        // The participant count passed to the native side is the length of the converted array.
        Status status = NativeLibrary.sam_call_agent_start_call_with_context(this.handle,
                                                                             context,
                                                                             mris,
                                                                             mris.length,
                                                                             startCallOptionsHandle,
                                                                             temp);
        NativeLibraryHelpers.checkStatus(this.handle, status);
        return temp.value != 0 ? Call.getInstance(temp.value, true) : null;
    }
}
