/*
 * Wraps the native media diagnostics object by handle. getInstance obtains wrappers through
 * ProjectedObjectCache, each wrapper holds one native reference, and the restoreHandlers
 * constructor only delegates because the class keeps no listeners.
 */
package com.azure.android.communication.calling;

/**
 * Media diagnostics of the local user.
 */
public final class MediaDiagnostics {
    long handle;

    MediaDiagnostics(long handle, boolean adopt) {
        this.handle = handle;
        if (!adopt) {
            NativeLibrary.sam_media_diagnostics_addref(this.handle);
        }
        ProjectedObjectCache.add(this, this.handle);
    }

    MediaDiagnostics(long handle, boolean adopt, boolean restoreHandlers) {
        // no listeners of its own to restore
        this(handle, adopt);
    }

    /**
     * adopt decides who supplies the wrapper's reference: the caller when true, addref in the
     * constructor when false.
     */
    static MediaDiagnostics getInstance(long handle, boolean adopt) {
        if (adopt) {
            // A cache hit means a wrapper already owns a reference for this handle, so the one
            // handed over is released rather than kept twice.
            return ProjectedObjectCache.getOrCreate(handle, ModelClass.MediaDiagnostics, MediaDiagnostics.class, true, new ProjectedObjectCacheListener() {
                @Override
                public void onCacheHit() {
                    NativeLibrary.sam_media_diagnostics_release(handle);
                }
            });
        }
        return ProjectedObjectCache.getOrCreate(handle, ModelClass.MediaDiagnostics, MediaDiagnostics.class, false);
    }

    @Override
    protected void finalize() {
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_media_diagnostics_release(handle));
        handle = 0;
    }
}
