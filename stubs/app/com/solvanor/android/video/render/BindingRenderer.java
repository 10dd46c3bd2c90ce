package com.solvanor.android.video.render;

import android.graphics.Bitmap;

/**
 * Stand-in for the media library's renderer interface: draws a render binding of the call engine
 * into a registered view.
 */
public interface BindingRenderer {
    interface Callback {
        void onBindingCreated(long bindingRef);

        void onBindingFailed();

        void onBindingReleased();

        void onFirstFrameRendered();

        void onSizeChanged(int width, int height);

        void onRoiChanged(float left, float top, float width, float height);
    }

    Bitmap captureFrame();

    CapturedFrame captureFrame2();

    void dispose();

    long getNativeBindingEvent();

    int getNativeBindingType();

    void registerView(Object view);

    void unregisterView(Object view);
}
