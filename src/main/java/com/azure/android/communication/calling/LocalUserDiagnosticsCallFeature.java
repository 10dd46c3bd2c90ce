/*
 * Exposes a call feature that returns the local user's media and network diagnostics objects from
 * the native library. getInstance maps a handle to a cached wrapper, and each getter asks the
 * native side for a diagnostics handle and wraps it.
 */
package com.azure.android.communication.calling;

/**
 * The local user diagnostics call feature.
 */
public final class LocalUserDiagnosticsCallFeature extends CallFeature {

    LocalUserDiagnosticsCallFeature(long handle, boolean calledFromNative) {
        super(handle, calledFromNative);
    }

    static /* conversion */    LocalUserDiagnosticsCallFeature getInstance(long handle, boolean calledFromNative) {
        if (calledFromNative) {
            // When the handle comes from native code and the cache already holds a wrapper, the
            // callback releases that handle's call-feature reference.
            return ProjectedObjectCache.getOrCreate(handle, ModelClass.LocalUserDiagnosticsCallFeature,
                    LocalUserDiagnosticsCallFeature.class, true, new ProjectedObjectCacheListener() {
                        @Override public void onCacheHit() {
                            NativeLibrary.sam_call_feature_release(handle);
                        }
                    });
        } else {
            return ProjectedObjectCache.getOrCreate(handle, ModelClass.LocalUserDiagnosticsCallFeature,
                    LocalUserDiagnosticsCallFeature.class, false);
        }
    }

    long getHandle() {
        return this.handle;
    }

    public MediaDiagnostics getMediaDiagnostics() {
        Out<Long> media_diagnostics = new Out<>();
        // A failing status throws before the out value is read; a zero handle then gives null
        // instead of a wrapper.
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_local_user_diagnostics_call_feature_get_media_diagnostics(this.handle, media_diagnostics /* OUT */));
        return media_diagnostics.value != 0 ? MediaDiagnostics.getInstance(media_diagnostics.value, true) : null;
    }

    public NetworkDiagnostics getNetworkDiagnostics() {
        Out<Long> network_diagnostics = new Out<>();
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_local_user_diagnostics_call_feature_get_network_diagnostics(this.handle, network_diagnostics /* OUT */));
        // Same as the media getter: a zero network handle gives null, and any other handle is
        // wrapped with calledFromNative set to true.
        return network_diagnostics.value != 0 ? NetworkDiagnostics.getInstance(network_diagnostics.value, true) : null;
    }

}
