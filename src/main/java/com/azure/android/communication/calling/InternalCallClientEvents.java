/*
 * Wraps a native call-client events object and fans its registered-identifier-changed event out to
 * Java listeners. Listeners live in a local list and are also recorded in
 * ProjectedObjectEventHandlerCache by handle and event name. restoreEventHandlers can then replay
 * them when a wrapper is built through the three-argument constructor. The native side is given
 * this object with its handle as cookie, and the static handler maps that cookie back to a
 * wrapper. Reference counting follows the adopt rule: a non-adopted handle is addref'd, and
 * finalize releases it once.
 */
package com.azure.android.communication.calling;

import java.util.ArrayList;
import java.util.List;

final class InternalCallClientEvents {
    long handle;

    InternalCallClientEvents(long cookie, boolean adopt) {
        handle = cookie;
        if (!adopt) {
            NativeLibrary.sam_internal_call_client_events_addref(handle);
        }
        ProjectedObjectCache.add(this, handle);
    }

    /**
     * Looks the wrapper up by cookie without adopting; if none comes back, no listener is called.
     * A zero argsPtr reaches listeners as null; otherwise the args are wrapped with an extra
     * reference of their own. Listeners run in the order they were added, and one added twice runs
     * twice.
     */
    private static void OnCallAgentRegisteredIdentifierChangedStaticHandler(long cookie, long argsPtr) {
        InternalCallClientEvents events = (InternalCallClientEvents) InternalCallClientEvents.getInstance(cookie);
        if (events != null) {
            InternalRegisteredIdentifiersChangedEvent args = null;
            if (argsPtr != 0) {
                args = (InternalRegisteredIdentifiersChangedEvent) InternalRegisteredIdentifiersChangedEvent.getInstance(argsPtr, false);
            }
            for(InternalIdentifiersListUpdatedListener handler : events.OnCallAgentRegisteredIdentifierChangedListeners) {
                handler.onInternalIdentifiersListUpdated(args);
            }
        }
    }

    static InternalCallClientEvents getInstance(long cookie, boolean adopt)
    {
        if (adopt)
        {
            return (InternalCallClientEvents) ProjectedObjectCache.getOrCreate(cookie, ModelClass.InternalCallClientEvents, InternalCallClientEvents.class, true, new ProjectedObjectCacheListener() {
                public void onCacheHit() {
                    NativeLibrary.sam_internal_call_client_events_release(cookie);
                }
            });
        }
        else
        {
            return (InternalCallClientEvents) ProjectedObjectCache.getOrCreate(cookie, ModelClass.InternalCallClientEvents, InternalCallClientEvents.class, false);
        }
    }

    /**
     * Keeps listeners in add order and allows duplicates; remove drops only the first match.
     */
    private List<InternalIdentifiersListUpdatedListener> OnCallAgentRegisteredIdentifierChangedListeners = new ArrayList<InternalIdentifiersListUpdatedListener>();

    public void addOnCallAgentRegisteredIdentifierChangedListener(InternalIdentifiersListUpdatedListener handler) {
        OnCallAgentRegisteredIdentifierChangedListeners.add(handler);
        ProjectedObjectEventHandlerCache.addEventHandler(this, getHandle(), "OnCallAgentRegisteredIdentifierChanged", handler);
        // Registration with the native side is repeated on every add, passing the handle as cookie
        // so the static handler can find this wrapper again.
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_internal_call_client_events_set_on_call_agent_registered_identifier_changed(handle, getHandle(), this));
    }

    @Override
    protected void finalize() {
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_internal_call_client_events_release(handle));
        handle = 0;
    }

    long getHandle() {
        return handle;
    }

    public void removeOnCallAgentRegisteredIdentifierChangedListener(InternalIdentifiersListUpdatedListener handler) {
        OnCallAgentRegisteredIdentifierChangedListeners.remove(handler);
        // The native callback is cleared only when the handler cache's removal returns true; the
        // local list entry is removed either way.
        if (ProjectedObjectEventHandlerCache.removeEventHandler(this, getHandle(), "OnCallAgentRegisteredIdentifierChanged", handler)) {
            NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_internal_call_client_events_set_on_call_agent_registered_identifier_changed(handle, 0, null));
        }
    }

    void restoreEventHandlers() {
        // OnCallAgentRegisteredIdentifierChanged
        for (Object handler : ProjectedObjectEventHandlerCache.getEventHandlers(this, getHandle(), "OnCallAgentRegisteredIdentifierChanged"))
        {
            addOnCallAgentRegisteredIdentifierChangedListener((InternalIdentifiersListUpdatedListener) handler);
        }
    }

    private static InternalCallClientEvents getInstance(long cookie) {
        return (InternalCallClientEvents) ProjectedObjectCache.getOrCreate(cookie, ModelClass.InternalCallClientEvents, InternalCallClientEvents.class, false);
    }

    InternalCallClientEvents(long cookie, boolean adopt, boolean restoreHandlers) {
        this(cookie, adopt);
        if (restoreHandlers) { restoreEventHandlers(); }
    }

    public InternalCallClientEvents() {
        Out<Long> optionsPtr = new Out<>();
        Status status = NativeLibrary.sam_internal_call_client_events_create(optionsPtr);
        handle = optionsPtr.value;
        NativeLibraryHelpers.checkStatus(handle, status);
        ProjectedObjectCache.add(this, handle);
    }

}
