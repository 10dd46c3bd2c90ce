package com.solvanor.android.video.render;

import android.graphics.Bitmap;

/**
 * Stand-in for the media library's captured frame: the picture a renderer took of its view.
 */
public final class CapturedFrame {
    public Bitmap bitmap;
}
