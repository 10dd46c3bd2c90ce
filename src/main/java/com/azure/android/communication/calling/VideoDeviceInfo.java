/*
 * Wraps a native video device description held as a long handle and exposes its type, id, name and
 * camera facing. The constructor adds a native reference for borrowed handles and registers the
 * wrapper in ProjectedObjectCache; finalize releases it and zeroes the handle. Each getter fills
 * an Out holder from the native library and checks the status before returning.
 */
package com.azure.android.communication.calling;

/**
 * Information about a video device.
 */
public final class VideoDeviceInfo
{


    VideoDeviceInfo ( long handle, boolean isOwned)
    {
        this.handle = handle;

        // The addref for a borrowed handle pairs with the one release in finalize; owned handles
        // arrive already counted.
        if ( !isOwned )
        {
            NativeLibrary.sam_video_device_info_addref(handle);
        }

        ProjectedObjectCache.add(this, this.handle);
    }

    long getHandle()
    {
        return handle;
    }
    long handle;

    /**
     * Owned handles are released on a cache hit through sam_video_device_info_release; borrowed
     * ones are looked up without release.
     */
    static VideoDeviceInfo getInstance(long handle, boolean isOwned)
    {
        return isOwned ? 
            ProjectedObjectCache.getOrCreate(handle, ModelClass.VideoDeviceInfo, VideoDeviceInfo.class,
                true, new ProjectedObjectCacheListener()
                {
                    @Override
                    public void onCacheHit()
                    {
                        NativeLibrary.sam_video_device_info_release(handle);
                    }
                }) :
            ProjectedObjectCache.getOrCreate(handle, ModelClass.VideoDeviceInfo, VideoDeviceInfo.class,
                false);
    }
    
    @Override
    protected void finalize()
    {
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_video_device_info_release(handle));
        handle = 0;
    }
    
    /**
     * Each getter copies this.handle to a local before the native call and returns whatever the
     * Out holder then contains.
     */
    public VideoDeviceType getDeviceType() {
        Out<VideoDeviceType> outDeviceType  = new Out<VideoDeviceType>();
        long handle  = this.handle;
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_video_device_info_get_device_type(handle,
                outDeviceType));
        return outDeviceType.value;
    }
    
    public String getId() {
        Out<String> outId  = new Out<String>();
        long handle  = this.handle;
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_video_device_info_get_id(handle,
                outId));
        return outId.value;
    }
    
    public String getName() {
        Out<String> outName  = new Out<String>();
        long handle  = this.handle;
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_video_device_info_get_name(handle,
                outName));
        return outName.value;
    }
    
    public CameraFacing getCameraFacing() {
        Out<CameraFacing> outCameraFacing  = new Out<CameraFacing>();
        long handle  = this.handle;
        NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_video_device_info_get_camera_facing(handle,
                outCameraFacing));
        return outCameraFacing.value;
    }


}
