package com.azure.android.communication.calling;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.widget.FrameLayout;

/**
 * The view that shows a rendered video stream; made by VideoStreamRenderer.createView.
 */
public final class VideoStreamRendererView extends FrameLayout {
    private final VideoStreamRenderer renderer;

    /**
     * View of a local stream: the camera preview goes to a TextureView of its own.
     */
    VideoStreamRendererView(VideoStreamRenderer renderer, VideoOrientationManager videoOrientationManager,
                            CreateViewOptions options, Context context) {
        super(context);
        this.renderer = renderer;
    }

    /**
     * View of a remote stream: the renderer gives the TextureView.
     */
    VideoStreamRendererView(VideoStreamRenderer renderer, CreateViewOptions options, Context context) {
        super(context);
        this.renderer = renderer;
        addView(renderer.createView(surfaceTexture -> Log.debug1("VideoStreamRendererView", "remote surface available")));
    }

    /**
     * Shows the camera preview: its surface goes to the renderer while the TextureView has one.
     */
    void attachVideo(CameraFacing cameraFacing, int causeId) {
        Log.debug1("VideoStreamRendererView", "attachVideo %s causeId: 0x%08x", cameraFacing, causeId);
        TextureView preview = new TextureView(getContext());
        preview.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                renderer.onSurfaceTextureAvailable(surfaceTexture);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                renderer.onSurfaceTextureDestroyed(surfaceTexture);
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
            }
        });
        addView(preview);
    }

    void onFrameSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        post(this::requestLayout);
    }

    void dispose(int causeId) {
        Log.debug1("VideoStreamRendererView", "dispose causeId: 0x%08x", causeId);
        post(this::removeAllViews);
    }
}
