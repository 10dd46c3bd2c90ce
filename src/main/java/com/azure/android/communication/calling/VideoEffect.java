/*
 * Abstract base that holds one native video-effect reference, registers itself in
 * ProjectedObjectCache, releases the reference in finalize and reads the effect name from native
 * code.
 */
package com.azure.android.communication.calling;

/**
 * Base class of a video effect.
 */
public abstract class VideoEffect {
    /**
     * With cookieOwnership false the wrapper calls addref, so the single release in finalize is
     * always balanced.
     */
    VideoEffect(long cookie, boolean cookieOwnership) {
        if (cookieOwnership) {
            handle = cookie;
        } else {
            handle = cookie;
            NativeLibrary.sam_video_effect_addref(handle);
        }

        ProjectedObjectCache.add(this, handle);
    }

    @Override
    protected void finalize() {
        Status status = NativeLibrary.sam_video_effect_release(handle);
        NativeLibraryHelpers.checkStatus(handle, status);
        handle = 0;
    }

    long getHandle() {
        return handle;
    }

    /**
     * Gets the name of video effect.
     *
     * @return the name of video effect.
     */
    public String getName() {
        Out<String> name = new Out<String>();
        Status status = NativeLibrary.sam_video_effect_get_name(handle, name);
        NativeLibraryHelpers.checkStatus(handle, status);
        return name.value;
    }

    long handle;
}
