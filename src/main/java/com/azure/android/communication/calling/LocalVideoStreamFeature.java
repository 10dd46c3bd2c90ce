/*
 * Abstract base for local video stream features that holds one native feature reference per
 * wrapper. The constructor takes a reference unless native code already supplied one, and
 * registers the wrapper in the object cache; finalize releases the reference.
 */
package com.azure.android.communication.calling;

/**
 * Local video stream feature interface.
 */
public abstract class LocalVideoStreamFeature {

    long handle;

    LocalVideoStreamFeature(long handle, boolean calledFromNative) {
        this.handle = handle;
        if (!calledFromNative) {
            // Handles created from Java get their own reference here; handles from native code
            // already carry one.
            NativeLibrary.sam_local_video_stream_feature_addref(this.handle);
        }
        ProjectedObjectCache.add(this, this.handle);
    }

    @Override
    protected void finalize() {
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_local_video_stream_feature_release(this.handle));
        // Zeroing the handle marks the wrapper as released.
        this.handle = 0;
    }

    long getHandle() {
        return this.handle;
    }

    public String getName() {
        Out<String> name = new Out<>();
        NativeLibraryHelpers.checkStatus(this.handle, NativeLibrary.sam_local_video_stream_feature_get_name(this.handle, name /* OUT */));
        return name.value;
    }

}
