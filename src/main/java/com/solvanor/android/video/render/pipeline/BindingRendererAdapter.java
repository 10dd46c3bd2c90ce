/*
 * Connects a GLTextureView's surface lifecycle to a RenderController. It registers itself as the
 * view's SurfaceTextureListener and hands each surface event to the controller: attach then
 * resume, resize, or pause then detach. It then forwards the same event to the view. Capture and
 * binding queries go straight to the controller. The controller is created in the constructor and
 * dropped by dispose. Surface callbacks that arrive after dispose only log, but the capture and
 * query methods and unregisterView still use the controller, so they must be called before
 * dispose.
 */
package com.solvanor.android.video.render.pipeline;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.solvanor.android.util2.Log;
import com.solvanor.android.video.render.BindingRenderer;
import com.solvanor.android.video.render.CapturedFrame;
import com.solvanor.android.video.render.GLTextureView;

public class BindingRendererAdapter
	implements BindingRenderer, TextureView.SurfaceTextureListener
	{
	private static String TAG = "BindingRendererAdapter";

	// ----------------------------------------------------------------------------------------
	// Member variables

	private RenderController _controller = null;
	/**
	 * Set only by registerView and cleared by unregisterView; while it is null, surface events
	 * still reach the controller but are passed on to no view.
	 */
	private GLTextureView _textureView = null;

	// ----------------------------------------------------------------------------------------
	// Constructors

	public BindingRendererAdapter(Callback callback)
		{
		if (Log.isLoggable(TAG, 4))
			Log.i(TAG, "+BindingRendererAdapter");
		// The RenderController constructor runs its native setup, so native resources exist from
		// here until dispose.
		_controller = new RenderController(callback);
		}

	// ----------------------------------------------------------------------------------------
	// BindingRenderer interface methods

	@Override
	public Bitmap captureFrame()
		{
		CapturedFrame frame = captureFrame2();
		// A null frame from the controller gives a null bitmap rather than an exception.
		return frame != null ? frame.bitmap : null;
		}

	@Override
	public CapturedFrame captureFrame2()
		{
		return _controller.nativeCaptureFrame();
		}

	@Override
	public void dispose()
		{
		if (Log.isLoggable(TAG, 4))
			Log.i(TAG, "BindingRendererAdapter.dispose");
		_controller.dispose();
		_controller = null;
		}

	@Override
	public long getNativeBindingEvent()
		{
		if (Log.isLoggable(TAG, 4))
			Log.i(TAG, "BindingRendererAdapter.getNativeBindingEvent");
		return _controller.getNativeBindingEvent();
		}

	@Override
	public int getNativeBindingType()
		{
		if (Log.isLoggable(TAG, 4))
			Log.i(TAG, "BindingRendererAdapter.getNativeBindingType");
		return _controller.getNativeBindingType();
		}

	@Override
	public void onSurfaceTextureAvailable(SurfaceTexture st, int width, int height)
		{
		if (Log.isLoggable(TAG, 4))
			Log.i(TAG, "BindingRendererAdapter.onSurfaceTextureAvailable, st: " + st + ", width: " + width + ", height: " + height);
		if (_controller != null)
			{
			_controller.setSurfaceTexture(st, width, height);
			// Resume follows attachment, the reverse of onSurfaceTextureDestroyed, which pauses
			// before clearing the surface.
			_controller.resume();
			}
		else
			{
			if (Log.isLoggable(TAG, 6))
				Log.e(TAG, "BindingRendererAdapter.onSurfaceTextureAvailable after dispose call");
			}
		// The view receives the event only after the controller has been given the surface.
		if (_textureView != null)
			_textureView.onSurfaceTextureAvailable(st, width, height);
		}

	@Override
	public boolean onSurfaceTextureDestroyed(SurfaceTexture st)
		{
		if (Log.isLoggable(TAG, 4))
			Log.i(TAG, "BindingRendererAdapter.onSurfaceTextureDestroyed, st: " + st);
		if (_controller != null)
			{
			// The native side gets a null surface with zero size once rendering is paused.
			_controller.pause();
			_controller.setSurfaceTexture(null, 0, 0);
			}
		else
			{
			if (Log.isLoggable(TAG, 5))
				Log.w(TAG, "BindingRendererAdapter.onSurfaceTextureDestroyed after dispose call");
			}
		// The view's answer decides whether TextureView releases the SurfaceTexture; with no view
		// registered, true lets it be released.
		if (_textureView != null)
			return _textureView.onSurfaceTextureDestroyed(st);
		return true;
		}

	@Override
	public void onSurfaceTextureSizeChanged(SurfaceTexture st, int width, int height)
		{
		if (Log.isLoggable(TAG, 4))
			Log.i(TAG, "BindingRendererAdapter.onSurfaceTextureSizeChanged, st: " + st + ", width: " + width + ", height: " + height);
		// Only the view size changes; the controller keeps its current surface.
		if (_controller != null)
			_controller.setViewSize(width, height);
		else
			{
			if (Log.isLoggable(TAG, 6))
				Log.e(TAG, "BindingRendererAdapter.onSurfaceTextureSizeChanged after dispose call");
			}
		if (_textureView != null)
			_textureView.onSurfaceTextureSizeChanged(st, width, height);
		}

	@Override
	public void onSurfaceTextureUpdated(SurfaceTexture st)
		{
		// Runs for every new frame, so it only forwards to the view and skips logging and
		// controller work.
		if (_textureView != null)
			_textureView.onSurfaceTextureUpdated(st);
		}

	@Override
	public void registerView(Object view)
		{
		if (Log.isLoggable(TAG, 4))
			Log.i(TAG, "BindingRendererAdapter.registerView: " + view);
		// Null and wrong types are rejected before any field changes, so a failed call leaves an
		// earlier registration in place.
		if (view == null)
			throw new NullPointerException("view is null");
		if (!(view instanceof GLTextureView))
			throw new ClassCastException("view is not of correct type");
		_textureView = (GLTextureView) view;
		// From now on the view's surface events come to this adapter first.
		_textureView.setSurfaceTextureListener(this);
		}

	@Override
	public void unregisterView(Object view)
		{
		if (Log.isLoggable(TAG, 4))
			Log.i(TAG, "BindingRendererAdapter.unregisterView: " + view);
		// Needs an earlier registerView and no dispose since. The passed view is only logged and
		// is not checked against the registered one.
		_textureView.setSurfaceTextureListener(null);
		_textureView = null;
		// Rendering pauses but the controller keeps its surface; only a later
		// onSurfaceTextureAvailable replaces it.
		_controller.pause();
		}
	}
