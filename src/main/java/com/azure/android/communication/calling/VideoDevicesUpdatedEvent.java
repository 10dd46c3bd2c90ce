/*
 * Wraps a native video-devices-updated event handle and exposes the devices added and removed in
 * that update as read-only Java lists. Instances come from getInstance through
 * ProjectedObjectCache, so one native handle maps to one wrapper. Each wrapper holds one native
 * reference, which finalize releases.
 */
package com.azure.android.communication.calling;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The event corresponding to video device list updates.
 */
public final class VideoDevicesUpdatedEvent {
    /**
     * When cookieOwnership is true the caller's reference is taken over as is; otherwise addref
     * takes a new one, so in both cases finalize has exactly one reference to release.
     */
    VideoDevicesUpdatedEvent(long cookie, boolean cookieOwnership) {
        if (cookieOwnership) {
            handle = cookie;
        } else {
            handle = cookie;
            NativeLibrary.sam_video_devices_updated_event_args_addref(handle);
        }

        ProjectedObjectCache.add(this, handle);
    }

    static VideoDevicesUpdatedEvent getInstance(long cookie, boolean cookieOwnership) {
        if (cookieOwnership) {
            // If an owned cookie matches a wrapper already in the cache, onCacheHit releases the
            // cookie, because the cached wrapper already holds its own reference.
            return ProjectedObjectCache.getOrCreate(cookie, ModelClass.VideoDevicesUpdatedEvent, VideoDevicesUpdatedEvent.class, true, new ProjectedObjectCacheListener() {
                @Override
                public void onCacheHit() {
                    NativeLibrary.sam_video_devices_updated_event_args_release(cookie);
                }
            });
        } else {
            return ProjectedObjectCache.getOrCreate(cookie, ModelClass.VideoDevicesUpdatedEvent, VideoDevicesUpdatedEvent.class, false);
        }
    }

    @Override
    protected void finalize() {
        // A release failure is reported through checkStatus, and handle is then zeroed so the
        // wrapper no longer refers to the native object.
        Status status = NativeLibrary.sam_video_devices_updated_event_args_release(handle);
        NativeLibraryHelpers.checkStatus(handle, status);
        handle = 0;
    }

    /**
     * Gets the list of the newly added video device information.
     *
     * @return the list of the newly added video device information.
     */
    public List<VideoDeviceInfo> getAddedVideoDevices() {
        Out<long[]> videoDeviceInfos = new Out<long[]>();
        Out<Integer> videoDeviceInfos_length = new Out<Integer>();
        // The native call fills an array of device handles, and each is wrapped with ownership
        // true so its reference passes to VideoDeviceInfo. An empty array gives an empty list.
        Status status = NativeLibrary.sam_video_devices_updated_event_args_get_added_video_devices(handle, videoDeviceInfos, videoDeviceInfos_length);
        NativeLibraryHelpers.checkStatus(handle, status);
        ArrayList<VideoDeviceInfo> result_list = new ArrayList<VideoDeviceInfo>();
        long[] array = videoDeviceInfos.value;
        for (int i = 0; i < array.length; i++) {
            VideoDeviceInfo video_device_info = VideoDeviceInfo.getInstance(array[i], true);
            result_list.add(video_device_info);
        }
        return Collections.unmodifiableList(result_list);
    }

    long getHandle() {
        return handle;
    }

    /**
     * Gets the list of the newly removed video device information.
     *
     * @return the list of the newly removed video device information.
     */
    public List<VideoDeviceInfo> getRemovedVideoDevices() {
        Out<long[]> videoDeviceInfos = new Out<long[]>();
        Out<Integer> videoDeviceInfos_length = new Out<Integer>();
        // Follows the same steps as getAddedVideoDevices but reads the removed devices; callers
        // cannot modify the returned list.
        Status status = NativeLibrary.sam_video_devices_updated_event_args_get_removed_video_devices(handle, videoDeviceInfos, videoDeviceInfos_length);
        NativeLibraryHelpers.checkStatus(handle, status);
        ArrayList<VideoDeviceInfo> result_list = new ArrayList<VideoDeviceInfo>();
        long[] array = videoDeviceInfos.value;
        for (int i = 0; i < array.length; i++) {
            VideoDeviceInfo video_device_info = VideoDeviceInfo.getInstance(array[i], true);
            result_list.add(video_device_info);
        }
        return Collections.unmodifiableList(result_list);
    }

    long handle;
}
