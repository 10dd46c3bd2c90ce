package com.azure.android.communication.calling;

import com.azure.android.communication.common.CommunicationIdentifier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import java9.util.concurrent.CompletableFuture;

/**
 * The Raise Hand Call Feature.
 */
public final class RaiseHandCallFeature extends CallFeature {

    /**
     * One cached pool is shared by every instance. Each async operation runs its native call on a
     * pool thread, so the calling thread does not wait on the native side.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * Listeners live here for dispatch and are also recorded in ProjectedObjectEventHandlerCache,
     * which restoreEventHandlers reads back. The native side holds one callback per event, and the
     * static handler fans it out to this list.
     */
    private List<RaisedHandListener> OnHandRaisedListeners = new ArrayList<>();
    private List<LoweredHandListener> OnHandLoweredListeners = new ArrayList<>();

    /**
     * With addRef true the wrapper adopts the reference the caller already holds on the cookie. If
     * a wrapper for the cookie is already cached, onCacheHit releases that extra reference so the
     * count stays balanced.
     */
    static RaiseHandCallFeature getInstance(long cookie, boolean addRef) {
        return addRef
                ? ProjectedObjectCache.getOrCreate(
                cookie,
                ModelClass.RaiseHandCallFeature,
                RaiseHandCallFeature.class,
                true,
                new ProjectedObjectCacheListener() {
                    @Override
                    public void onCacheHit() {
                        NativeLibrary.sam_call_feature_release(cookie);
                    }
                }
        )
                : ProjectedObjectCache.getOrCreate(
                cookie,
                ModelClass.RaiseHandCallFeature,
                RaiseHandCallFeature.class,
                false
        );
    }

    /**
     * Lookup used by native callbacks. No reference is adopted, and a missing wrapper comes back
     * as null, which the static handlers check.
     */
    private static RaiseHandCallFeature getInstance(long cookie) {
        return ProjectedObjectCache.getOrCreate(cookie, ModelClass.RaiseHandCallFeature, RaiseHandCallFeature.class, false);
    }

    /**
     * The array length is passed with the array, so an empty array sends a count of zero.
     */
    private CompletableFuture lowerHandsInternal(String[] handedDowns) {
        // The handle is read now, so the task uses the value current at the call rather than
        // reading the field later on a pool thread.
        long handle = this.handle;
        return CompletableFuture.runAsync(
                new Runnable() {
                    @Override
                    public void run() {
                        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_raise_hand_call_feature_lower_hands_internal(handle, handedDowns, handedDowns.length));
                    }
                },
                executor
        );
    }

    RaiseHandCallFeature(long handle, boolean addRef) {
        super(handle, addRef);
    }

    /**
     * With restoreHandlers true, handlers recorded for this handle are registered again once
     * construction is done.
     */
    RaiseHandCallFeature(long handle, boolean addRef, boolean restoreHandlers) {
        this(handle, addRef);
        if (restoreHandlers) {
            restoreEventHandlers();
        }
    }

    @Override
    long getHandle() {
        return handle;
    }

    /**
     * Raise hand for the local participant
     *
     * @return An AsyncOperation object that can be used to track completion.
     */
    public CompletableFuture raiseHand() {
        long handle = this.handle;
        return CompletableFuture.runAsync(
                new Runnable() {
                    @Override
                    public void run() {
                        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_raise_hand_call_feature_raise_hand(handle));
                    }
                },
                executor
        );
    }

    /**
     * Lower the hand of all raised hands
     *
     * @return An AsyncOperation object that can be used to track completion.
     */
    public CompletableFuture lowerAllHands() {
        long handle = this.handle;
        return CompletableFuture.runAsync(
                new Runnable() {
                    @Override
                    public void run() {
                        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_raise_hand_call_feature_lower_all_hands(handle));
                    }
                },
                executor
        );
    }

    /**
     * Lower the hand of local participant if applicable
     *
     * @return An AsyncOperation object that can be used to track completion.
     */
    public CompletableFuture lowerHand() {
        long handle = this.handle;
        return CompletableFuture.runAsync(
                new Runnable() {
                    @Override
                    public void run() {
                        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_raise_hand_call_feature_lower_hand(handle));
                    }
                },
                executor
        );
    }

    /**
     * Lower the hands of the given participants
     *
     * @param participants A list of participants to be handed down
     * @return An AsyncOperation object that can be used to track completion.
     */
    public CompletableFuture lowerHands(Iterable<CommunicationIdentifier> participants) {
        // Identifiers are converted on the caller's thread, in iteration order, before the async
        // call starts. A null participants argument throws NullPointerException here.
        List<String> naps = new ArrayList<>();
        for (CommunicationIdentifier identifier : participants) {
            naps.add(IdentifierHelpers.toMRI(identifier));
        }

        return lowerHandsInternal(naps.toArray(new String[naps.size()]));
    }

    /**
     * Register for notifications to handle an event when a hand is raised
     *
     * @param handler The callback handler
     */
    public void addOnHandRaisedListener(RaisedHandListener handler) {
        // Order is add for dispatch, record for restoring, then point the native callback at this
        // object with its handle as cookie. The native call is repeated on every add.
        OnHandRaisedListeners.add(handler);
        ProjectedObjectEventHandlerCache.addEventHandler(this, getHandle(), "OnHandRaised", handler);
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_raise_hand_call_feature_set_on_hand_raised(handle, getHandle(), this));
    }

    /**
     * Removes callback for notifications to handle an event when a hand is raised
     *
     * @param handler The callback handler
     */
    public void removeOnHandRaisedListener(RaisedHandListener handler) {
        // The native callback is cleared, with cookie 0 and no target, only when
        // removeEventHandler returns true. Otherwise it stays set.
        OnHandRaisedListeners.remove(handler);
        if (ProjectedObjectEventHandlerCache.removeEventHandler(this, getHandle(), "OnHandRaised", handler)) {
            NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_raise_hand_call_feature_set_on_hand_raised(handle, 0, null));
        }
    }

    /**
     * The cookie is the handle given at registration. If no wrapper is found for it, the event is
     * dropped.
     */
    private static void OnHandRaisedStaticHandler(long cookie, long argsHandle) {
        RaiseHandCallFeature handler = getInstance(cookie);
        if (handler == null) {
            return;
        }

        // A zero argsHandle reaches listeners as a null event.
        RaisedHandChangedEvent args = null;
        if (argsHandle != 0) {
            // addRef false makes the new wrapper take its own native reference, since this handle
            // is not handed over.
            args = RaisedHandChangedEvent.getInstance(argsHandle, false);
        }

        // Listeners run in registration order on the thread that delivers the native callback.
        for (RaisedHandListener ha : handler.OnHandRaisedListeners) {
            ha.onRaisedHand(args);
        }
    }

    /**
     * Register for notifications to handle an event when a hand is lowered
     *
     * @param handler The callback handler
     */
    public void addOnHandLoweredListener(LoweredHandListener handler) {
        OnHandLoweredListeners.add(handler);
        ProjectedObjectEventHandlerCache.addEventHandler(this, getHandle(), "OnHandLowered", handler);
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_raise_hand_call_feature_set_on_hand_lowered(handle, getHandle(), this));
    }

    /**
     * Removes callback for notifications to handle an event when a hand is lowered
     *
     * @param handler The callback handler
     */
    public void removeOnHandLoweredListener(LoweredHandListener handler) {
        OnHandLoweredListeners.remove(handler);
        if (ProjectedObjectEventHandlerCache.removeEventHandler(this, getHandle(), "OnHandLowered", handler)) {
            NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_raise_hand_call_feature_set_on_hand_lowered(handle, 0, null));
        }
    }

    /**
     * Same dispatch rules as OnHandRaisedStaticHandler: an unknown cookie drops the event, and a
     * zero argsHandle gives a null event.
     */
    private static void OnHandLoweredStaticHandler(long cookie, long argsHandle) {
        RaiseHandCallFeature handler = getInstance(cookie);
        if (handler == null) {
            return;
        }

        LoweredHandChangedEvent args = null;
        if (argsHandle != 0) {
            args = LoweredHandChangedEvent.getInstance(argsHandle, false);
        }

        for (LoweredHandListener ha : handler.OnHandLoweredListeners) {
            ha.onLoweredHand(args);
        }
    }

    /**
     * Gets the list of Raised hand participants
     *
     * @return An list of Participants who has raised their hands.
     */
    public List<RaisedHand> getRaisedHands() {
        Out<long[]> handedUpParticipantsOut = new Out<>();
        Out<Integer> handedUpParticipantsCountOut = new Out<>();
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_raise_hand_call_feature_get_raised_hands(handle, handedUpParticipantsOut, handedUpParticipantsCountOut));
        List<RaisedHand> raisedHandList = new ArrayList<>();
        long[] handedUpParticipants = handedUpParticipantsOut.value;
        for (int i = 0; i < handedUpParticipants.length; i++) {
            // addRef true makes each wrapper adopt the reference that came with its handle.
            raisedHandList.add(RaisedHand.getInstance(handedUpParticipants[i], true));
        }
        // The list is a snapshot that later raises or lowers do not change, and callers cannot
        // modify it.
        return Collections.unmodifiableList(raisedHandList);
    }

    /**
     * Restores event handlers if needed
     */
    void restoreEventHandlers() {
        // Each cached handler goes back through its add method, which also sets the native
        // callback again.
        for (Object handlerTokenObj : ProjectedObjectEventHandlerCache.getEventHandlers(this, getHandle(), "OnHandRaised")) {
            RaisedHandListener handlerToken = (RaisedHandListener) handlerTokenObj;
            addOnHandRaisedListener(handlerToken);
        }
        for (Object handlerTokenObj : ProjectedObjectEventHandlerCache.getEventHandlers(this, getHandle(), "OnHandLowered")) {
            LoweredHandListener handlerToken = (LoweredHandListener) handlerTokenObj;
            addOnHandLoweredListener(handlerToken);
        }
    }
}
