/*
 * Connects a native network-diagnostics object to Java. It reads the latest sampled values and
 * delivers native change notifications to five listener lists, one for each flag or quality event.
 * Adding a listener appends it to its list, records it in ProjectedObjectEventHandlerCache under
 * the event's name, and hands this object to the matching native setter. Each static handler finds
 * the wrapper from its cookie and calls every listener in its own list. Removing a listener clears
 * the native callback only when the cache call returns true, and restoreEventHandlers replays
 * cached listeners through the same add methods.
 */
package com.azure.android.communication.calling;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Access to network diagnostics updates and details.
 *
 */
public final class NetworkDiagnostics {
    /** @hidden */
    long handle;

    /** @hidden */
    private List<DiagnosticFlagChangedListener> OnIsNetworkUnavailableChangedListeners = new CopyOnWriteArrayList<DiagnosticFlagChangedListener>();
    /**
     * Each event has its own CopyOnWriteArrayList, read by exactly one static handler and changed
     * only by that event's add and remove methods; iteration works on a snapshot, so changes made
     * during dispatch do not disturb a delivery already in progress.
     */
    private List<DiagnosticFlagChangedListener> OnIsNetworkRelaysUnreachableChangedListeners = new CopyOnWriteArrayList<DiagnosticFlagChangedListener>();
    private List<DiagnosticQualityChangedListener> OnNetworkReconnectionQualityChangedListeners = new CopyOnWriteArrayList<DiagnosticQualityChangedListener>();
    private List<DiagnosticQualityChangedListener> OnNetworkReceiveQualityChangedListeners = new CopyOnWriteArrayList<DiagnosticQualityChangedListener>();
    private List<DiagnosticQualityChangedListener> OnNetworkSendQualityChangedListeners = new CopyOnWriteArrayList<DiagnosticQualityChangedListener>();

    /** @hidden */
    NetworkDiagnostics(final long handle, boolean addRef) {
        this.handle = handle;
        // With addRef false this constructor takes a native reference itself; with addRef true it
        // takes none. In both cases finalize releases exactly one reference for this wrapper.
        if (!addRef) {
            NativeLibrary.sam_network_diagnostics_addref(this.handle);
        }
        
        // The wrapper is registered in ProjectedObjectCache under its handle, the same key that
        // getOrCreate lookups in getInstance use.
        ProjectedObjectCache.add(this, this.handle);
    }

    /** @hidden */
    private static NetworkDiagnostics getInstance(final long cookie) {
        // Cookie lookups from the event handlers pass addRef false. That is the flag under which
        // the constructor adds its own native reference, and no cache-hit listener is supplied.
        return ProjectedObjectCache.<NetworkDiagnostics>getOrCreate(cookie, ModelClass.NetworkDiagnostics, NetworkDiagnostics.class, false);
    }

    /** @hidden */
    private static void OnIsNetworkUnavailableChangedStaticHandler(final long cookie, final long eventArgsHandle) {
        // A null sender means no wrapper was found for the cookie; the event is then dropped and
        // no listener runs.
        NetworkDiagnostics sender = NetworkDiagnostics.getInstance(cookie);
        if (sender != null) {
            DiagnosticFlagChangedEvent eventArgs = null;
            // A zero event handle gives every listener a null argument, so listeners must accept
            // null. A non-zero handle is wrapped with addRef false, so that wrapper takes its own
            // reference.
            if (eventArgsHandle != 0) {
                eventArgs = DiagnosticFlagChangedEvent.getInstance(eventArgsHandle, false);
            }
            
            // The copy-on-write list is iterated over a snapshot, so a listener may add or remove
            // listeners of this same event while being called.
            for (DiagnosticFlagChangedListener listener : sender.OnIsNetworkUnavailableChangedListeners) {
                listener.onDiagnosticFlagChanged(eventArgs);
            }
        }
    }
    
    /** @hidden */
    private static void OnIsNetworkRelaysUnreachableChangedStaticHandler(final long cookie, final long eventArgsHandle) {
        // Same dispatch as the network-unavailable handler, but it reads the relays-unreachable
        // list.
        NetworkDiagnostics sender = NetworkDiagnostics.getInstance(cookie);
        if (sender != null) {
            DiagnosticFlagChangedEvent eventArgs = null;
            if (eventArgsHandle != 0) {
                eventArgs = DiagnosticFlagChangedEvent.getInstance(eventArgsHandle, false);
            }
            
            for (DiagnosticFlagChangedListener listener : sender.OnIsNetworkRelaysUnreachableChangedListeners) {
                listener.onDiagnosticFlagChanged(eventArgs);
            }
        }
    }
    
    /** @hidden */
    private static void OnNetworkReconnectionQualityChangedStaticHandler(final long cookie, final long eventArgsHandle) {
        // The quality handlers follow the same steps as the flag handlers, but they wrap a
        // DiagnosticQualityChangedEvent and call onDiagnosticQualityChanged.
        NetworkDiagnostics sender = NetworkDiagnostics.getInstance(cookie);
        if (sender != null) {
            DiagnosticQualityChangedEvent eventArgs = null;
            if (eventArgsHandle != 0) {
                eventArgs = DiagnosticQualityChangedEvent.getInstance(eventArgsHandle, false);
            }
            
            for (DiagnosticQualityChangedListener listener : sender.OnNetworkReconnectionQualityChangedListeners) {
                listener.onDiagnosticQualityChanged(eventArgs);
            }
        }
    }
    
    /** @hidden */
    private static void OnNetworkReceiveQualityChangedStaticHandler(final long cookie, final long eventArgsHandle) {
        // Delivers to the receive-quality list only; each quality event has its own list, so a
        // listener added for send quality is never called here.
        NetworkDiagnostics sender = NetworkDiagnostics.getInstance(cookie);
        if (sender != null) {
            DiagnosticQualityChangedEvent eventArgs = null;
            if (eventArgsHandle != 0) {
                eventArgs = DiagnosticQualityChangedEvent.getInstance(eventArgsHandle, false);
            }
            
            for (DiagnosticQualityChangedListener listener : sender.OnNetworkReceiveQualityChangedListeners) {
                listener.onDiagnosticQualityChanged(eventArgs);
            }
        }
    }
    
    /** @hidden */
    private static void OnNetworkSendQualityChangedStaticHandler(final long cookie, final long eventArgsHandle) {
        // Delivers to the send-quality list, with the same null-argument rule for a zero event
        // handle.
        NetworkDiagnostics sender = NetworkDiagnostics.getInstance(cookie);
        if (sender != null) {
            DiagnosticQualityChangedEvent eventArgs = null;
            if (eventArgsHandle != 0) {
                eventArgs = DiagnosticQualityChangedEvent.getInstance(eventArgsHandle, false);
            }
            
            for (DiagnosticQualityChangedListener listener : sender.OnNetworkSendQualityChangedListeners) {
                listener.onDiagnosticQualityChanged(eventArgs);
            }
        }
    }

    /** @hidden */
    static NetworkDiagnostics getInstance(long handle, boolean addRef) {
        final long cookie = handle;
        if (addRef) {
            // With addRef true, the listener releases the incoming handle's native reference on a
            // cache hit. An existing wrapper already holds its own reference, and the constructor
            // adds none in this mode.
            return ProjectedObjectCache.<NetworkDiagnostics>getOrCreate(cookie, ModelClass.NetworkDiagnostics, NetworkDiagnostics.class, true, new ProjectedObjectCacheListener() {
                @Override
                public void onCacheHit() {
                    NativeLibrary.sam_network_diagnostics_release(cookie);
                }
            });
        }
        else {
            // No cache-hit listener is passed here, so a hit leaves the native reference count as
            // it was.
            return ProjectedObjectCache.<NetworkDiagnostics>getOrCreate(cookie, ModelClass.NetworkDiagnostics, NetworkDiagnostics.class, false);
        }
    }

    /** @hidden */
    private NetworkDiagnosticValues getLatestInternal() {
        Out<Long> out = new Out<Long>();
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_network_diagnostics_get_latest_internal(this.handle, out));
        // A zero handle yields null, as the public getter documents; a non-zero one is wrapped
        // with addRef true, so an existing cached wrapper is returned and the extra reference is
        // released.
        return out.value != 0 ? NetworkDiagnosticValues.getInstance(out.value, true) : null;
    }

    /**
     * Add an event listener for when network is unavailable changes.
     */
    public void addOnIsNetworkUnavailableChangedListener(DiagnosticFlagChangedListener listener) {
        // The listener enters the dispatch list and the cache before the native setter runs.
        // Example: adding listener A twice puts A in the list twice, so A is called twice for each
        // event.
        this.OnIsNetworkUnavailableChangedListeners.add(listener);
        ProjectedObjectEventHandlerCache.addEventHandler(this, this.getHandle(), "OnIsNetworkUnavailableChanged", listener);
        
        // The native setter is called on every add, not only the first, each time passing this
        // object and its handle.
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_network_diagnostics_set_on_is_network_unavailable_changed(this.handle, this.getHandle(), this));
    }
    
    /**
     * Add an event listener for when network relay unreachable changes.
     */
    public void addOnIsNetworkRelaysUnreachableChangedListener(DiagnosticFlagChangedListener listener) {
        this.OnIsNetworkRelaysUnreachableChangedListeners.add(listener);
        ProjectedObjectEventHandlerCache.addEventHandler(this, this.getHandle(), "OnIsNetworkRelaysUnreachableChanged", listener);
        
        // Like the other add methods, this repeats the native registration even when listeners for
        // this event already exist.
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_network_diagnostics_set_on_is_network_relays_unreachable_changed(this.handle, this.getHandle(), this));
    }
    
    /**
     * Add an event listener for when network reconnection quality changes.
     */
    public void addOnNetworkReconnectionQualityChangedListener(DiagnosticQualityChangedListener listener) {
        this.OnNetworkReconnectionQualityChangedListeners.add(listener);
        ProjectedObjectEventHandlerCache.addEventHandler(this, this.getHandle(), "OnNetworkReconnectionQualityChanged", listener);
        
        // The list, the cache entry name and the native setter must all name the same event;
        // restoreEventHandlers depends on the cache name matching this string.
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_network_diagnostics_set_on_network_reconnection_quality_changed(this.handle, this.getHandle(), this));
    }
    
    /**
     * Add an event listener for when network receive quality changes.
     */
    public void addOnNetworkReceiveQualityChangedListener(DiagnosticQualityChangedListener listener) {
        this.OnNetworkReceiveQualityChangedListeners.add(listener);
        ProjectedObjectEventHandlerCache.addEventHandler(this, this.getHandle(), "OnNetworkReceiveQualityChanged", listener);
        
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_network_diagnostics_set_on_network_receive_quality_changed(this.handle, this.getHandle(), this));
    }
    
    /**
     * Add an event listener for when network send quality changes.
     */
    public void addOnNetworkSendQualityChangedListener(DiagnosticQualityChangedListener listener) {
        this.OnNetworkSendQualityChangedListeners.add(listener);
        ProjectedObjectEventHandlerCache.addEventHandler(this, this.getHandle(), "OnNetworkSendQualityChanged", listener);
        
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_network_diagnostics_set_on_network_send_quality_changed(this.handle, this.getHandle(), this));
    }
    
    /** @hidden */
    @Override
    protected void finalize() {
        // Releases the wrapper's single native reference and zeroes the handle, so any later call
        // through this object passes 0 to the native layer.
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_network_diagnostics_release(this.handle));
        this.handle = 0;
    }

    /** @hidden */
    long getHandle() {
        return this.handle;
    }

    /** 
     * Last diagnostic values sampled by the system. If no such values exist, this API returns null.
     */
    public NetworkDiagnosticValues getLatestDiagnostics() {
        // Each call asks the native layer again; this object keeps no copy, so two calls can
        // return values sampled at different times.
        NetworkDiagnosticValues value = this.getLatestInternal();
        return value;
    }
    
    /** 
     * Remove an existing event listener for when network is unavailable changes.
     */
    public void removeOnIsNetworkUnavailableChangedListener(DiagnosticFlagChangedListener listener) {
        // List.remove drops only the first matching entry. A listener added twice stays
        // registered once.
        this.OnIsNetworkUnavailableChangedListeners.remove(listener);
        // The native callback is cleared, by passing a zero handle and a null target, only when
        // removeEventHandler returns true; otherwise it stays set.
        if (ProjectedObjectEventHandlerCache.removeEventHandler(this, this.getHandle(), "OnIsNetworkUnavailableChanged", listener)) {
            NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_network_diagnostics_set_on_is_network_unavailable_changed(this.handle, 0, null));
        }
    }
    
    /** 
     * Remove an existing event listener for when network relay unreachable changes.
     */
    public void removeOnIsNetworkRelaysUnreachableChangedListener(DiagnosticFlagChangedListener listener) {
        this.OnIsNetworkRelaysUnreachableChangedListeners.remove(listener);
        // The list removal happens whether or not the cache call returns true, so the list and the
        // native registration are updated separately.
        if (ProjectedObjectEventHandlerCache.removeEventHandler(this, this.getHandle(), "OnIsNetworkRelaysUnreachableChanged", listener)) {
            NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_network_diagnostics_set_on_is_network_relays_unreachable_changed(this.handle, 0, null));
        }
    }
    
    /** 
     * Remove an existing event listener for when network reconnection quality changes.
     */
    public void removeOnNetworkReconnectionQualityChangedListener(DiagnosticQualityChangedListener listener) {
        this.OnNetworkReconnectionQualityChangedListeners.remove(listener);
        if (ProjectedObjectEventHandlerCache.removeEventHandler(this, this.getHandle(), "OnNetworkReconnectionQualityChanged", listener)) {
            // Passing 0 and null here is how the native setter is detached for reconnection
            // quality.
            NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_network_diagnostics_set_on_network_reconnection_quality_changed(this.handle, 0, null));
        }
    }
    
    /** 
     * Remove an existing event listener for when network receive quality changes.
     */
    public void removeOnNetworkReceiveQualityChangedListener(DiagnosticQualityChangedListener listener) {
        this.OnNetworkReceiveQualityChangedListeners.remove(listener);
        if (ProjectedObjectEventHandlerCache.removeEventHandler(this, this.getHandle(), "OnNetworkReceiveQualityChanged", listener)) {
            NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_network_diagnostics_set_on_network_receive_quality_changed(this.handle, 0, null));
        }
    }
    
    /** 
     * Remove an existing event listener for when network send quality changes.
     */
    public void removeOnNetworkSendQualityChangedListener(DiagnosticQualityChangedListener listener) {
        this.OnNetworkSendQualityChangedListeners.remove(listener);
        if (ProjectedObjectEventHandlerCache.removeEventHandler(this, this.getHandle(), "OnNetworkSendQualityChanged", listener)) {
            NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_network_diagnostics_set_on_network_send_quality_changed(this.handle, 0, null));
        }
    }
    
    /** @hidden */
    void restoreEventHandlers() {
        // Each cached listener is re-added through its public add method. That appends it to this
        // wrapper's new list, records it in the cache again, and calls the native setter once per
        // listener.
        for (Object listener : ProjectedObjectEventHandlerCache.getEventHandlers(this, this.getHandle(), "OnIsNetworkUnavailableChanged")) {
            this.addOnIsNetworkUnavailableChangedListener((DiagnosticFlagChangedListener) listener);
        }
        
        for (Object listener : ProjectedObjectEventHandlerCache.getEventHandlers(this, this.getHandle(), "OnIsNetworkRelaysUnreachableChanged")) {
            this.addOnIsNetworkRelaysUnreachableChangedListener((DiagnosticFlagChangedListener) listener);
        }
        
        for (Object listener : ProjectedObjectEventHandlerCache.getEventHandlers(this, this.getHandle(), "OnNetworkReconnectionQualityChanged")) {
            this.addOnNetworkReconnectionQualityChangedListener((DiagnosticQualityChangedListener) listener);
        }
        
        for (Object listener : ProjectedObjectEventHandlerCache.getEventHandlers(this, this.getHandle(), "OnNetworkReceiveQualityChanged")) {
            this.addOnNetworkReceiveQualityChangedListener((DiagnosticQualityChangedListener) listener);
        }
        
        for (Object listener : ProjectedObjectEventHandlerCache.getEventHandlers(this, this.getHandle(), "OnNetworkSendQualityChanged")) {
            this.addOnNetworkSendQualityChangedListener((DiagnosticQualityChangedListener) listener);
        }
    }
    /**
     * The two-argument constructor runs first, so the handle is set and the wrapper is cached
     * before restoreEventHandlers reads the cache by that handle and calls the native setters.
     */
    NetworkDiagnostics(final long handle, boolean addRef, boolean restore) {
        this(handle, addRef);
        
        if (restore) {
            this.restoreEventHandlers();
        }
    }
}
