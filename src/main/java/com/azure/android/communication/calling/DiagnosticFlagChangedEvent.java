/*
 * Wraps the native arguments of a diagnostic flag change, as given to
 * DiagnosticFlagChangedListener. getInstance maps a handle to one wrapper through
 * ProjectedObjectCache, and finalize releases the reference.
 */
package com.azure.android.communication.calling;

/**
 * Arguments of a diagnostic flag change.
 */
public final class DiagnosticFlagChangedEvent {
    long handle;

    DiagnosticFlagChangedEvent(long handle, boolean adopt) {
        this.handle = handle;
        // Without adopt the handle is shared, so a reference is added to match the release in
        // finalize.
        if (!adopt) {
            NativeLibrary.sam_diagnostic_flag_changed_event_args_addref(this.handle);
        }
        ProjectedObjectCache.add(this, this.handle);
    }

    static DiagnosticFlagChangedEvent getInstance(long handle, boolean adopt) {
        if (adopt) {
            // With adopt, onCacheHit releases the handed-over reference when a cached wrapper is
            // returned.
            return ProjectedObjectCache.getOrCreate(handle, ModelClass.DiagnosticFlagChangedEvent, DiagnosticFlagChangedEvent.class, true, new ProjectedObjectCacheListener() {
                @Override
                public void onCacheHit() {
                    NativeLibrary.sam_diagnostic_flag_changed_event_args_release(handle);
                }
            });
        }
        return ProjectedObjectCache.getOrCreate(handle, ModelClass.DiagnosticFlagChangedEvent, DiagnosticFlagChangedEvent.class, false);
    }

    @Override
    protected void finalize() {
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_diagnostic_flag_changed_event_args_release(handle));
        handle = 0;
    }
}
