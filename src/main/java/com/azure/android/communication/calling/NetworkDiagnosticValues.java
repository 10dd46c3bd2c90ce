package com.azure.android.communication.calling;

import java.util.Date;

/**
 * Current network diagnostic information used to determine the condition of the user's network.
 *
 */
public final class NetworkDiagnosticValues {
    /** @hidden */
    long handle;
    
    /** @hidden */
    NetworkDiagnosticValues(final long handle, boolean addRef) {
        // The wrapper always owns exactly one native reference, which finalize releases. With
        // addRef false it takes its own reference here; with addRef true it adopts the one the
        // caller passes in.
        this.handle = handle;
        if (!addRef) {
            NativeLibrary.sam_network_diagnostic_values_addref(this.handle);
        }
    
        // Registers this wrapper under its handle so later getInstance calls with the same handle
        // return this object instead of a second wrapper.
        ProjectedObjectCache.add(this, this.handle);
    }
    
    /** @hidden */
    private Boolean getBoolValueIfExists(NetworkDiagnosticType what) {
        // A failed native read means the flag has no value. It is reported as null, not false, so
        // callers can tell "not set" apart from "false".
        try {
            return this.getBoolValueInternal(what);
        } catch (CallingCommunicationException e) {
            return null;
        }
    }
    

    /** @hidden */
    static NetworkDiagnosticValues getInstance(long handle, boolean addRef) {
        // The handle is copied into a final local so the anonymous listener below can capture it.
        final long cookie = handle;
        if (addRef) {
            return ProjectedObjectCache.<NetworkDiagnosticValues>getOrCreate(cookie, ModelClass.NetworkDiagnosticValues, NetworkDiagnosticValues.class, true, new ProjectedObjectCacheListener() {
                @Override
                public void onCacheHit() {
                    // On a cache hit the existing wrapper already owns a reference, so the one
                    // adopted for this call is released to keep the count balanced.
                    NativeLibrary.sam_network_diagnostic_values_release(cookie);
                }
            });
        }
        else {
            return ProjectedObjectCache.<NetworkDiagnosticValues>getOrCreate(cookie, ModelClass.NetworkDiagnosticValues, NetworkDiagnosticValues.class, false);
        }
    }

    /** @hidden */
    private DiagnosticQuality getQualityValueInternal(NetworkDiagnosticType what) {
        Out<DiagnosticQuality> out = new Out<DiagnosticQuality>();
        // Unlike the boolean getters, a failed status is not turned into null here. The exception
        // reaches the caller of the quality getters.
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_network_diagnostic_values_get_quality_value_internal(this.handle, what, out));
        return out.value;
    }

    /** @hidden */
    private boolean getBoolValueInternal(NetworkDiagnosticType what) {
        Out<Boolean> out = new Out<Boolean>();
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_network_diagnostic_values_get_bool_value_internal(this.handle, what, out));
        return out.value;
    }
    
    /** @hidden */
    @Override
    protected void finalize() {
        // Releases the single reference this wrapper owns. Zeroing the handle marks it as no
        // longer owning one.
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_network_diagnostic_values_release(this.handle));
        this.handle = 0;
    }

    /** @hidden */
    long getHandle() {
        return this.handle;
    };

    /**
     * The time at which the values were recorded. A zero timestamp from the native layer
     * is reported as {@code new Date(Long.MAX_VALUE)}.
     */
    public Date getLastUpdatedAt() {
        Out<Long> out = new Out<Long>();
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_network_diagnostic_values_get_last_updated_at(this.handle, out));
        // A native value of 0 maps to the far-future date, not the epoch. For example, 1000
        // becomes 1 second after the epoch, while 0 becomes Date(Long.MAX_VALUE).
        return out.value == 0 ? new Date(Long.MAX_VALUE) : new Date(out.value);
    }
    
    /**
     * The quality of the network for receiving traffic.
     */
    public DiagnosticQuality getNetworkReceiveQuality() {
        DiagnosticQuality value = this.getQualityValueInternal(NetworkDiagnosticType.NETWORK_RECEIVE_QUALITY);
        return value;
    }
    
    /**
     * The quality of the network reconnection.
     */
    public DiagnosticQuality getNetworkReconnectionQuality() {
        DiagnosticQuality value = this.getQualityValueInternal(NetworkDiagnosticType.NETWORK_RECONNECT);
        return value;
    }
    
    /**
     *  The quality of the network for sending traffic.
     */
    public DiagnosticQuality getNetworkSendQuality() {
        DiagnosticQuality value = this.getQualityValueInternal(NetworkDiagnosticType.NETWORK_SEND_QUALITY);
        return value;
    }
    
    /**
     * A flag indicating whether media relays are unreachable.
     * If value not set returns null
     */
    public Boolean isNetworkRelaysUnreachable() {
        Boolean value = getBoolValueIfExists(NetworkDiagnosticType.NETWORK_RELAYS_UNREACHABLE);
        return value;
    }
    
    /**
     * A flag indicating whether the network is unavailable.
     * If value not set returns null
     */
    public Boolean isNetworkUnavailable() {
        Boolean value = getBoolValueIfExists(NetworkDiagnosticType.NETWORK_UNAVAILABLE);
        return value;
    }
}
