package com.solvanor.android.video.render;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.TextureView;

/**
 * Stand-in for the media library's video view: a TextureView that listens to its own surface and
 * tells its listener when the surface is there.
 */
public class GLTextureView extends TextureView implements TextureView.SurfaceTextureListener {
    public interface SurfaceTextureAvailableListener {
        void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture);
    }

    private final SurfaceTextureAvailableListener listener;

    public GLTextureView(Context context, SurfaceTextureAvailableListener listener) {
        super(context);
        this.listener = listener;
        setSurfaceTextureListener(this);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        if (listener != null) {
            listener.onSurfaceTextureAvailable(surfaceTexture);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
