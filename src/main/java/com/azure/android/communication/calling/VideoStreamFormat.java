package com.azure.android.communication.calling;

/**
 * Represents the format of a video stream.
 */
public final class VideoStreamFormat
{
/**
 * Load the native libraries before any native call in this class can run.
 */
static
{
CallClient.loadNativeLibraries();
}

/**
 * Returns the cached wrapper for a native handle, creating one if none exists. With
 * transferMemoryOwnership the caller hands over a native reference; on a cache hit the existing
 * wrapper is reused and the handed-over reference is released.
 */
static VideoStreamFormat getInstance(
long handle,
boolean transferMemoryOwnership)
{
if (transferMemoryOwnership)
{
return ProjectedObjectCache.getOrCreate(handle, ModelClass.VideoStreamFormat, VideoStreamFormat.class, true,
new ProjectedObjectCacheListener()
{
@Override
public void onCacheHit()
{
NativeLibrary.sam_video_stream_format_release(handle);
}
});
}

return ProjectedObjectCache.getOrCreate(handle, ModelClass.VideoStreamFormat, VideoStreamFormat.class, false);
}

@Override
protected void finalize()
{
// Drops this wrapper's native reference, then zeroes the handle.
NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_video_stream_format_release(handle));
handle = 0;
}

/**
 * Gets the frame rate expressed in frames per second.
 */

public float getFramesPerSecond()
{
// The native call writes the value into result; the boxed value is unboxed on return, so an unset
// result would throw NullPointerException.
Out<Float> result = new Out<>();
NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_video_stream_format_get_frames_per_second(handle,
result));
return result.value;
}

/**
 * Gets the frame height.
 */

public int getHeight()
{
Out<Integer> result = new Out<>();
NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_video_stream_format_get_height(handle, result));
return result.value;
}

/**
 * Gets the pixel format.
 */

public VideoStreamPixelFormat getPixelFormat()
{
Out<VideoStreamPixelFormat> result = new Out<>();
NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_video_stream_format_get_pixel_format(handle, result));
return result.value;
}

/**
 * Gets the resolution.
 */

public VideoStreamResolution getResolution()
{
Out<VideoStreamResolution> result = new Out<>();
NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_video_stream_format_get_resolution(handle, result));
return result.value;
}

/**
 * Gets the first plane stride.
 */

public int getStride1()
{
Out<Integer> result = new Out<>();
NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_video_stream_format_get_stride1(handle, result));
return result.value;
}

/**
 * Gets the second plane stride.
 */

public int getStride2()
{
Out<Integer> result = new Out<>();
NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_video_stream_format_get_stride2(handle, result));
return result.value;
}

/**
 * Gets the third plane stride.
 */

public int getStride3()
{
Out<Integer> result = new Out<>();
NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_video_stream_format_get_stride3(handle, result));
return result.value;
}

/**
 * Gets the frame width.
 */

public int getWidth()
{
Out<Integer> result = new Out<>();
NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_video_stream_format_get_width(handle, result));
return result.value;
}

/**
 * Sets the frame rate expressed in frames per second.
 *
 * @param framesPerSecond The frame rate expressed in frames per second.
 */

public VideoStreamFormat setFramesPerSecond(float framesPerSecond)
{
// Setters return this so calls can be chained, e.g. new
// VideoStreamFormat().setWidth(1280).setHeight(720).
NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_video_stream_format_set_frames_per_second(handle,
framesPerSecond));
return this;
}

/**
 * Sets the frame height.
 *
 * @param height The frame height.
 */

public VideoStreamFormat setHeight(int height)
{
NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_video_stream_format_set_height(handle, height));
return this;
}

/**
 * Sets the pixel format.
 *
 * @param pixelFormat The pixel format.
 */

public VideoStreamFormat setPixelFormat(VideoStreamPixelFormat pixelFormat)
{
NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_video_stream_format_set_pixel_format(handle,
pixelFormat));
return this;
}

/**
 * Sets the resolution.
 *
 * @param resolution The resolution.
 */

public VideoStreamFormat setResolution(VideoStreamResolution resolution)
{
NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_video_stream_format_set_resolution(handle, resolution));
return this;
}

/**
 * Sets the first plane stride.
 *
 * @param stride1 The stride.
 */

public VideoStreamFormat setStride1(int stride1)
{
NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_video_stream_format_set_stride1(handle, stride1));
return this;
}

/**
 * Sets the second plane stride.
 *
 * @param stride2 The stride.
 */

public VideoStreamFormat setStride2(int stride2)
{
NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_video_stream_format_set_stride2(handle, stride2));
return this;
}

/**
 * Sets the third plane stride.
 *
 * @param stride3 The stride.
 */

public VideoStreamFormat setStride3(int stride3)
{
NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_video_stream_format_set_stride3(handle, stride3));
return this;
}

/**
 * Sets the frame width.
 *
 * @param width The frame width.
 */

public VideoStreamFormat setWidth(int width)
{
NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_video_stream_format_set_width(handle, width));
return this;
}

/**
 * Instantiate a VideoStreamFormat.
 */

public VideoStreamFormat()
{
Out<Long> handleOut = new Out<>();
Status status = NativeLibrary.sam_video_stream_format_create(handleOut);
// The handle field is assigned inside the argument list, so it is already set when checkStatus
// runs; Java evaluates arguments left to right.
NativeLibraryHelpers.checkStatus(handle = handleOut.value, status);
// Register the new wrapper so getInstance returns this object for the same handle.
ProjectedObjectCache.add(this, handle);
}

VideoStreamFormat(long handle, boolean addRef)
{
this.handle = handle;

// When addRef is false the constructor takes its own native reference; when true the handle's
// reference is used as given.
if (!addRef)
{
NativeLibrary.sam_video_stream_format_addref(handle);
}

ProjectedObjectCache.add(this, handle);
}

long getHandle()
{
return handle;
}

/**
 * Zero after finalize.
 */
long handle;
}
