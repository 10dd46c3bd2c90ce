package com.azure.android.communication.calling;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;

import com.solvanor.android.video.capture.UiPreviewBinding;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Binds the preview of a local video stream to a SurfaceTexture. Implements UiPreviewBinding.Callback
 * and forwards the binding callbacks to the VideoStreamRenderer passed to the constructor.
 */
final class InternalPreviewRenderer implements IInternalPreviewRenderer, UiPreviewBinding.Callback {

    private static final String TAG = "InternalPreviewRenderer";
    private UiPreviewBinding previewBinding;
    /**
     * Guards previewBinding and currentSurfaceTexture. The binding callbacks further down run
     * outside this lock.
     */
    private final Object previewBindingLock = new Object();
    private AtomicBoolean previewBindingCreated;
    private VideoStreamRenderer renderer;

    private SurfaceTexture currentSurfaceTexture;

    /** Create the surface renderer object
     * @param renderer Renderer that receives the binding callbacks
     */
    public InternalPreviewRenderer(VideoStreamRenderer renderer) {
        this.renderer = renderer;
        this.previewBindingCreated = new AtomicBoolean(false);
    }

    /**
     * This method is called from the application to set the texture used to render the video stream.
     * The output will be displayed via this texture
     * @param surfaceTexture texture object used for drawing
     */
    public void attachSurface(SurfaceTexture surfaceTexture) {
        Log.debug1(TAG,  "attachSurface: @%016x", System.identityHashCode(surfaceTexture));
        synchronized (previewBindingLock) {
            // Kept even when no binding exists, so createBinding can apply it later.
            currentSurfaceTexture = surfaceTexture;
            if (previewBinding != null) {
                previewBinding.setSurface(surfaceTexture);
            }
        }
    }

    public boolean createBinding(LocalVideoStream stream) {
        Log.debug1(TAG, "startPreview videoObjId @%016x", stream.getHandle());
        synchronized (previewBindingLock) {
            // A second createBinding without a releaseBinding in between does nothing and returns
            // false.
            if (previewBindingCreated.compareAndSet(false, true)) {
                if (previewBinding == null) {
                    // The binding is given a Handler on the main looper.
                    previewBinding = new UiPreviewBinding(new Handler(Looper.getMainLooper()), this);
                }
                UiPreviewBinding.BindingParams bindingParams = previewBinding.setup();
                // The params from setup go to the stream before any surface is set on the binding.
                stream.createBinding(bindingParams.type, bindingParams.event);

                if (currentSurfaceTexture != null) {
                    previewBinding.setSurface(currentSurfaceTexture);
                }

                return true;
            } else {
                Log.debug1(TAG, "Not creating binding, already created");
            }
        }

        return false;
    }

    /** This method is called from the application before the texture is destroyed and must not be used anymore
     * @param surfaceTexture The texture object previously set by attachSurface()
     */
    public void detachSurface(SurfaceTexture surfaceTexture) {
        Log.debug1(TAG, "detachSurface @%016x", System.identityHashCode(surfaceTexture));
        synchronized (previewBindingLock) {
            // Clears whichever surface is current, whatever texture is passed in.
            currentSurfaceTexture = null;
            if (previewBinding != null) {
                previewBinding.setSurface(null);
            }
        }
    }

    @Override
    public void onBindingFailed() {
        Log.debug1(TAG, "onBindingFailed");
        renderer.onBindingFailed();
    }

    /*
    * Called by the binder every time the video frame size changes
    */
    @Override
    public void onFrameSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        Log.debug1(TAG, "onFrameSizeChanged width: %d, height: %d, surfaceTexture: @%016x", width, height, System.identityHashCode(surfaceTexture));
        renderer.onFrameSizeChanged(surfaceTexture, width, height);
    }

    /*
     * Called by the binder after UiPreviewBinding.setSurface(null)
     */
    @Override
    public void onPreviewSurfaceUnset(SurfaceTexture surfaceTexture) {
        Log.debug1(TAG, "onPreviewSurfaceUnset @%016x", System.identityHashCode(surfaceTexture));
        renderer.onPreviewSurfaceUnset(surfaceTexture);
    }

    @Override
    public boolean releaseBinding(LocalVideoStream stream) {
        Log.debug1(TAG, "stopPreview videoObjId @%016x", stream.getHandle());
        synchronized (previewBindingLock) {
            // Only succeeds after a createBinding. Otherwise it logs a warning and returns false.
            if (previewBindingCreated.compareAndSet(true, false)) {
                UiPreviewBinding.BindingParams params = previewBinding.destroy();
                stream.releaseBinding(params.type, params.event);
                // Dropped so the next createBinding builds a fresh binding rather than reusing the
                // destroyed one.
                previewBinding = null;
                return true;
            } else {
                Log.warn(TAG, "Trying to stopPreview, binding wasn't created: @%016x",stream.getHandle());
            }
        }
        return false;
    }
}
