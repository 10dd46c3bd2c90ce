/*
 * Reports telemetry for one attempt to create a renderer view. Created with a view id, it sends an
 * attempt, then a success carrying the width and height, or a failure carrying a reason. Local and
 * remote streams go to the same native calls through their handles.
 */
package com.azure.android.communication.calling;

import java.util.UUID;

/**
 * Telemetry of one attempt to create a renderer view: the attempt, then its success or failure.
 */
final class CreateViewTelemetryEvent {
    long handle;
    /**
     * Set only by the UUID constructor; it stays null for wrappers built around an existing
     * handle.
     */
    private final UUID viewId;

    CreateViewTelemetryEvent(long handle, boolean adopt) {
        this.handle = handle;
        this.viewId = null;
        if (!adopt) {
            NativeLibrary.sam_create_view_telemetry_event_addref(this.handle);
        }
        ProjectedObjectCache.add(this, this.handle);
    }

    CreateViewTelemetryEvent(UUID viewId) {
        Out<Long> out = new Out<>();
        // The UUID is passed to the native side as its string form.
        Status status = NativeLibrary.sam_create_view_telemetry_event_create(viewId.toString(), out);
        NativeLibraryHelpers.checkStatus(this.handle = out.value, status);
        this.viewId = viewId;
        ProjectedObjectCache.add(this, this.handle);
    }

    UUID getViewId() {
        return viewId;
    }

    /**
     * Local and remote variants differ only in the stream type; both pass the stream's handle.
     */
    void sendAttemptForLocalStream(LocalVideoStream stream) {
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_create_view_telemetry_event_send_attempt(handle, stream.getHandle()));
    }

    void sendAttemptForRemoteStream(RemoteVideoStream stream) {
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_create_view_telemetry_event_send_attempt(handle, stream.getHandle()));
    }

    /**
     * Width and height are passed to the native side as given.
     */
    void sendSuccessForLocalStream(LocalVideoStream stream, int width, int height) {
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_create_view_telemetry_event_send_success(handle, stream.getHandle(), width, height));
    }

    void sendSuccessForRemoteStream(RemoteVideoStream stream, int width, int height) {
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_create_view_telemetry_event_send_success(handle, stream.getHandle(), width, height));
    }

    /**
     * The reason is passed as given, alongside the stream's handle.
     */
    void sendFailedForLocalStream(LocalVideoStream stream, String reason) {
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_create_view_telemetry_event_send_failed(handle, stream.getHandle(), reason));
    }

    void sendFailedForRemoteStream(RemoteVideoStream stream, String reason) {
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_create_view_telemetry_event_send_failed(handle, stream.getHandle(), reason));
    }

    @Override
    protected void finalize() {
        // Releases the reference held since construction and zeroes the handle afterwards.
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_create_view_telemetry_event_release(handle));
        handle = 0;
    }
}
