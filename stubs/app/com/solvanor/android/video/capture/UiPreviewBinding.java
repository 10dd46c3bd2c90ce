package com.solvanor.android.video.capture;

import android.graphics.SurfaceTexture;
import android.os.Handler;

/**
 * Stand-in for the media library's camera preview binding, whose native part draws the camera
 * into a SurfaceTexture. There is no camera here: setup numbers a binding for the call engine,
 * and no frame ever arrives.
 */
public final class UiPreviewBinding {
    public interface Callback {
        void onBindingFailed();

        void onFrameSizeChanged(SurfaceTexture surfaceTexture, int width, int height);

        void onPreviewSurfaceUnset(SurfaceTexture surfaceTexture);
    }

    /** What the call engine is given to bind a stream to this preview. */
    public static final class BindingParams {
        public final int type;
        public final long event;

        BindingParams(int type, long event) {
            this.type = type;
            this.event = event;
        }
    }

    private static long lastEvent;

    private final Handler handler;
    private final Callback callback;
    private BindingParams params;
    private SurfaceTexture surface;

    public UiPreviewBinding(Handler handler, Callback callback) {
        this.handler = handler;
        this.callback = callback;
    }

    public BindingParams setup() {
        synchronized (UiPreviewBinding.class) {
            params = new BindingParams(0, ++lastEvent);
        }
        return params;
    }

    public BindingParams destroy() {
        setSurface(null);
        return params;
    }

    public void setSurface(SurfaceTexture surfaceTexture) {
        SurfaceTexture previous = surface;
        surface = surfaceTexture;
        if (surfaceTexture == null && previous != null) {
            handler.post(() -> callback.onPreviewSurfaceUnset(previous));
        }
    }
}
