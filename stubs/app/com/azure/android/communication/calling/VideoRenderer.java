package com.azure.android.communication.calling;

import android.content.Context;
import android.view.View;

import com.solvanor.android.video.render.GLTextureView;

/**
 * Stand-in for the SDK's remote video renderer, which draws a remote stream through the vendor's
 * native render pipeline (com.solvanor...pipeline.RenderController and its native library). Here
 * it binds the stream to the call engine and hands out the view; no frames are drawn.
 */
final class VideoRenderer {
    interface Callback {
        void onBindingAttached();

        void onBindingDetached();

        void onBindingFailed();

        void onFirstFrameRendered(View textureView);

        void onRendererDisposed(VideoRenderer renderer, View textureView);

        void onSizeChanged(View textureView, int width, int height);
    }

    /** The one render binding of this renderer, as the native pipeline would number it. */
    private static long lastBindingEvent;

    private final Callback callback;
    private final long bindingEvent;
    private boolean started;

    VideoRenderer(Callback callback, int streamId) {
        this.callback = callback;
        synchronized (VideoRenderer.class) {
            bindingEvent = ++lastBindingEvent;
        }
    }

    GLTextureView createView(Context context, GLTextureView.SurfaceTextureAvailableListener listener) {
        return new GLTextureView(context, listener);
    }

    void startVideo(RemoteVideoStream stream) {
        if (started) {
            return;
        }
        stream.createBinding(0, bindingEvent);
        stream.start();
        started = true;
        callback.onBindingAttached();
    }

    void stopVideo(RemoteVideoStream stream) {
        if (!started) {
            return;
        }
        stream.stop();
        stream.releaseBinding(bindingEvent);
        started = false;
        callback.onBindingDetached();
    }
}
