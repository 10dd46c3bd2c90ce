/*
 * Java side of a native renderer. The constructor stores the callback and then calls nativeInit.
 * The public native methods handle frame capture, binding queries, surface and size, and pause and
 * resume, and dispose calls nativeUninit. Each private event method logs and relays one binding or
 * frame event to the stored callback, and does nothing more when that callback is null.
 */
package com.solvanor.android.video.render.pipeline;

import android.graphics.SurfaceTexture;

import com.solvanor.android.util2.Log;
import com.solvanor.android.video.render.BindingRenderer;
import com.solvanor.android.video.render.CapturedFrame;

public class RenderController
	{
	private static String TAG = "RenderController";

	private long nativePtr = 0;
	/**
	 * May be null; every relay method checks it before calling.
	 */
	private BindingRenderer.Callback callback = null;

	public RenderController(BindingRenderer.Callback callback)
		{
		if (Log.isLoggable(TAG, 4))
			Log.i(TAG, "+RenderController, callback: " + callback);
		this.callback = callback;
		// Runs after the callback field is set, so the relay methods can reach it once native
		// setup starts.
		nativeInit();
		}

	private void onBindingCreated(long bindingRef)
		{
		if (Log.isLoggable(TAG, 4))
			Log.i(TAG, "RenderController.onBindingCreated, bindingRef: " + bindingRef);
		if (callback != null)
			callback.onBindingCreated(bindingRef);
		}

	private void onBindingFailed()
		{
		if (Log.isLoggable(TAG, 4))
			Log.i(TAG, "RenderController.onBindingFailed");
		if (callback != null)
			callback.onBindingFailed();
		}

	private void onBindingReleased()
		{
		if (Log.isLoggable(TAG, 4))
			Log.i(TAG, "RenderController.onBindingReleased");
		if (callback != null)
			callback.onBindingReleased();
		}

	private void onFirstFrameRendered()
		{
		if (Log.isLoggable(TAG, 4))
			Log.i(TAG, "RenderController.onFirstFrameRendered");
		if (callback != null)
			callback.onFirstFrameRendered();
		}

	private void onFrameSizeChanged(int width, int height)
		{
		if (Log.isLoggable(TAG, 4))
			Log.i(TAG, "RenderController.onFrameSizeChanged, width: " + width + ", height: " + height);
		// The frame size is reported through the callback's onSizeChanged.
		if (callback != null)
			callback.onSizeChanged(width, height);
		}

	private void onRoiChanged(float left, float top, float width, float height)
		{
		if (Log.isLoggable(TAG, 4))
			Log.i(TAG, "RenderController.onRoiChanged, width: " + width + ", height: " + height + ", left: " + left + ", top: " + top);
		// Arguments are passed in the received order left, top, width, height; only the log prints
		// them in another order.
		if (callback != null)
			callback.onRoiChanged(left, top, width, height);
		}

	public void dispose()
		{
		if (Log.isLoggable(TAG, 4))
			Log.i(TAG, "RenderController.dispose");
		// Only the native side is released; the callback reference stays set.
		nativeUninit();
		}

	public native CapturedFrame nativeCaptureFrame();

	public native long getNativeBindingEvent();

	public native int getNativeBindingType();

	public native void setSurfaceTexture(SurfaceTexture st, int width, int height);

	public native void setViewSize(int width, int height);

	/**
	 * pause and resume return a boolean, which BindingRendererAdapter ignores.
	 */
	public native boolean pause();

	public native boolean resume();

	private native void nativeInit();

	private native void nativeUninit();
	}
