/*
 * Lists the phone's cameras through a native device manager handle. getInstance maps a handle to
 * one wrapper through ProjectedObjectCache. getCameras wraps each native camera handle as a
 * VideoDeviceInfo, and finalize releases the manager.
 */
package com.azure.android.communication.calling;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists the video devices (cameras) of the phone.
 */
public final class DeviceManager {
    long handle;

    DeviceManager(long handle, boolean adopt) {
        this.handle = handle;
        // Adds a reference unless the caller's reference is adopted, so finalize's release is
        // matched.
        if (!adopt) {
            NativeLibrary.sam_device_manager_addref(this.handle);
        }
        ProjectedObjectCache.add(this, this.handle);
    }

    DeviceManager(long handle, boolean adopt, boolean restoreHandlers) {
        // no listeners of its own to restore
        this(handle, adopt);
    }

    static DeviceManager getInstance(long handle, boolean adopt) {
        if (adopt) {
            return ProjectedObjectCache.getOrCreate(handle, ModelClass.DeviceManager, DeviceManager.class, true, new ProjectedObjectCacheListener() {
                @Override
                public void onCacheHit() {
                    NativeLibrary.sam_device_manager_release(handle);
                }
            });
        }
        return ProjectedObjectCache.getOrCreate(handle, ModelClass.DeviceManager, DeviceManager.class, false);
    }

    /**
     * The cameras, as an unmodifiable snapshot.
     */
    public List<VideoDeviceInfo> getCameras() {
        Out<long[]> array = new Out<>();
        Out<Integer> count = new Out<>();
        // The native call fills an array of camera handles together with a count.
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_device_manager_get_cameras(handle, array, count));
        List<VideoDeviceInfo> list = new ArrayList<>();
        for (long camera : array.value) {
            // Each camera handle is adopted, so each VideoDeviceInfo takes over the reference that
            // came with the array.
            list.add(VideoDeviceInfo.getInstance(camera, true));
        }
        // A fresh list is built on each call, so the snapshot does not change when the cameras
        // change.
        return Collections.unmodifiableList(list);
    }

    void setDeviceOrientation(int orientation) {
        // The orientation value is passed to the native side unchanged.
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_device_manager_set_device_orientation(handle, orientation));
    }

    @Override
    protected void finalize() {
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_device_manager_release(handle));
        handle = 0;
    }
}
