/*
 * Wraps a native handle for a video-stream format-changed event so Java code can read the stream's
 * new format. Wrappers come from getInstance, which looks up or adds an entry in
 * ProjectedObjectCache keyed by the handle, and finalize releases the native reference when the
 * wrapper is garbage-collected.
 */
package com.azure.android.communication.calling;

/**
 * Arguments for the event raised when the format of a video stream changes.
 */
public final class VideoStreamFormatChangedEvent
{
static VideoStreamFormatChangedEvent getInstance(
long handle,
boolean transferMemoryOwnership)
{
if (transferMemoryOwnership)
{
return ProjectedObjectCache.getOrCreate(handle, ModelClass.VideoStreamFormatChangedEvent, VideoStreamFormatChangedEvent.class, true,
new ProjectedObjectCacheListener()
{
@Override
public void onCacheHit()
{
NativeLibrary.sam_video_stream_format_changed_event_args_release(handle);
}
});
}

return ProjectedObjectCache.getOrCreate(handle, ModelClass.VideoStreamFormatChangedEvent, VideoStreamFormatChangedEvent.class, false);
}

@Override
protected void finalize()
{
NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_video_stream_format_changed_event_args_release(handle));
handle = 0;
}

/**
 * Gets the new format of the video stream that changed.
 */

public VideoStreamFormat getFormat()
{
Out<Long> result = new Out<>();
NativeLibraryHelpers.checkStatus(handle, NativeLibrary.sam_video_stream_format_changed_event_args_get_format(handle,
result));
// A zero handle means the event carries no format, so null is returned. Any other handle is
// wrapped with ownership transferred, so the wrapper takes over the reference this getter
// received.
return result.value != 0L ? VideoStreamFormat.getInstance(result.value, true) : null;
}

VideoStreamFormatChangedEvent(long handle, boolean addRef)
{
this.handle = handle;

if (!addRef)
{
NativeLibrary.sam_video_stream_format_changed_event_args_addref(handle);
}

ProjectedObjectCache.add(this, handle);
}

long getHandle()
{
return handle;
}

long handle;
}
