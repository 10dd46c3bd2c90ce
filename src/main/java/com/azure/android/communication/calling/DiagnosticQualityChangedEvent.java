/*
 * Wraps the native arguments of a diagnostic quality change, as given to
 * DiagnosticQualityChangedListener. getInstance maps a handle to one wrapper through
 * ProjectedObjectCache, and finalize releases the reference.
 */
package com.azure.android.communication.calling;

/**
 * Arguments of a diagnostic quality change.
 */
public final class DiagnosticQualityChangedEvent {
    long handle;

    DiagnosticQualityChangedEvent(long handle, boolean adopt) {
        this.handle = handle;
        // Without adopt the handle is shared, so a reference is added to balance the release in
        // finalize.
        if (!adopt) {
            NativeLibrary.sam_diagnostic_quality_changed_event_args_addref(this.handle);
        }
        ProjectedObjectCache.add(this, this.handle);
    }

    static DiagnosticQualityChangedEvent getInstance(long handle, boolean adopt) {
        if (adopt) {
            // When adopting, onCacheHit releases the handed-over reference if a cached wrapper is
            // returned.
            return ProjectedObjectCache.getOrCreate(handle, ModelClass.DiagnosticQualityChangedEvent, DiagnosticQualityChangedEvent.class, true, new ProjectedObjectCacheListener() {
                @Override
                public void onCacheHit() {
                    NativeLibrary.sam_diagnostic_quality_changed_event_args_release(handle);
                }
            });
        }
        return ProjectedObjectCache.getOrCreate(handle, ModelClass.DiagnosticQualityChangedEvent, DiagnosticQualityChangedEvent.class, false);
    }

    @Override
    protected void finalize() {
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_diagnostic_quality_changed_event_args_release(handle));
        handle = 0;
    }
}
