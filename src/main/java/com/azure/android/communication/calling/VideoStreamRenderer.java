/*
 * Binds one local or remote video stream to at most one view and forwards frame, size and failure
 * events to registered listeners. A static map keyed by the stream's native handle allows one
 * renderer per stream, and dispose removes that entry. For a local stream, createView builds a
 * preview binding on a worker thread and then attaches the view on the main looper. Surface and
 * frame-size callbacks then arrive through onSurfaceTextureAvailable, onFrameSizeChanged and
 * onSurfaceTextureDestroyed. For a remote stream, a VideoRenderer is created lazily and is started
 * or stopped as the stream's state changes, and its callback reports the first frame and size
 * changes.
 */
package com.azure.android.communication.calling;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.solvanor.android.video.render.GLTextureView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Renders the video streams for a local or remote video stream.
 */
public final class VideoStreamRenderer {
  private static final String TAG = "Renderer";

  /**
   * Maps a stream's native handle to its renderer. The private constructor rejects a second
   * renderer for a handle already present, and entries are removed only in dispose.
   */
  private static Map<Long, VideoStreamRenderer> RENDERERS =
      new HashMap<>();

  private LocalVideoStream localVideoStream;
  private RemoteVideoStream remoteVideoStream;
  private Context context;
  private VideoOrientationManager videoOrientationManager;
  private VideoRenderer remoteVideoRenderer;
  private InternalPreviewRenderer previewRenderer;

  /**
   * Notified from VideoRendererCallback.onSizeChanged. A copy-on-write list lets listeners be
   * added or removed while a notification is iterating.
   */
  private List<RemoteVideoEventListener> remoteVideoEventListeners;
  private List<RendererListener> listeners = new CopyOnWriteArrayList<>();
  /**
   * Holds at most one entry, because createView throws once a view exists. dispose sets this map
   * to null.
   */
  private Map<UUID, VideoStreamRendererView> allViews =
      new HashMap<>();

  private StreamSize streamSize;
  /**
   * Set on the first rendered frame and reset when the local binding is released for switching.
   * onFrameSizeChanged uses it to detect the first frame.
   */
  private boolean isRendering;
  /**
   * compareAndSet in dispose makes the cleanup run once even under concurrent calls. State-change
   * handling also checks this flag.
   */
  private AtomicBoolean disposed = new AtomicBoolean(false);
  /**
   * Telemetry for the latest createView call. Its view id is also used to find the view in
   * recreateLocalBindingForSwitching.
   */
  private CreateViewTelemetryEvent createViewAttempt;

  /**
   * Creates a video stream renderer for a local video stream. For example, a preview of your own camera.
   *
   * @param localVideoStream The local video stream.
   * @param context The context.
   */
  public VideoStreamRenderer(LocalVideoStream localVideoStream, Context context) {
    // The delegating constructor registers the handle before the stream field is set. If
    // registration throws, the field is never assigned.
    this(context, localVideoStream.handle);

    this.localVideoStream = localVideoStream;
  }

  private void OnStateChanged(VideoStreamStateChangedEvent args) {
    OnVideoStreamStateChanged(args.getStream());
  }

  private void OnVideoStreamStateChanged(CallVideoStream stream) {
    // Skip state updates that arrive after the renderer was disposed
    if (disposed.get()) {
      return;
    }
    // The cast relies on only the remote branch of createView subscribing and calling this method.
    // AVAILABLE starts video, STOPPING stops it, and all other states are ignored.
    RemoteVideoStream remoteVideoStream = (RemoteVideoStream)stream;
    switch (remoteVideoStream.getState()) {
      case AVAILABLE:
        remoteVideoRenderer.startVideo(remoteVideoStream);
        break;
      case STOPPING:
        remoteVideoRenderer.stopVideo(remoteVideoStream);
        break;
      default:
        break;
    }
  }

  /**
   * Creates a video stream renderer for a remote video stream.
   *
   * @param remoteVideoStream The remote video stream.
   * @param context The context.
   */
  public VideoStreamRenderer(RemoteVideoStream remoteVideoStream, Context context) {
    this(context, remoteVideoStream.handle);

    this.remoteVideoStream = remoteVideoStream;
  }

  private VideoStreamRenderer(Context context,
                              long nativeObject) {
    // Constructing a second renderer for the same stream handle throws here, before any field is
    // set.
    if (RENDERERS.containsKey(nativeObject)) {
      throw new CallingCommunicationException(CallingCommunicationErrors.MULTIPLE_RENDERERS_NOT_SUPPORTED);
    }

    this.context = context;
    this.videoOrientationManager = VideoOrientationManager.getInstance(context);
    this.remoteVideoEventListeners = new CopyOnWriteArrayList<RemoteVideoEventListener>();
    RENDERERS.put(nativeObject, this);
  }

  /**
   * Returns null when no renderer is registered for the stream, including after dispose has run.
   */
  static VideoStreamRenderer getRenderer(LocalVideoStream localVideoStream) {
      return RENDERERS.get(localVideoStream.handle);
  }

  GLTextureView createView(GLTextureView.SurfaceTextureAvailableListener onRenderingStartedListener) {
      // Needs remoteVideoRenderer, which only the remote branch of createView assigns.
      return remoteVideoRenderer.createView(context, onRenderingStartedListener);
  }

  interface RemoteVideoEventListener {
    void onSizeChanged(int width, int height, int causeId);
  }

  void addListener(RemoteVideoEventListener remoteVideoEventListener) {
    remoteVideoEventListeners.add(remoteVideoEventListener);
  }

  void removeListener(RemoteVideoEventListener remoteVideoEventListener) {
    remoteVideoEventListeners.remove(remoteVideoEventListener);
  }

  /**
   * Adds a renderer listener.
   *
   * @param listener The renderer listener.
   */
  public void addRendererListener(RendererListener listener) {listeners.add(listener);}

  /**
   * Removes a renderer listener.
   *
   * @param listener The renderer listener.
   */
  public void removeRendererListener(RendererListener listener) {
    listeners.remove(listener);
  }

  /**
   * Creates a renderer view.
   *
   * @return The renderer view for the video stream.
   */
  public VideoStreamRendererView createView() {
    return createView(new CreateViewOptions(ScalingMode.CROP));
  }

  /**
   * Creates a renderer view.
   * @param options The render view options.
   * @return The renderer view for the video stream.
   */
  public VideoStreamRendererView createView(CreateViewOptions options) {
    // Gives a nonnegative int below 2147483647 that correlates log lines. For example, a
    // Math.random() result of 0.5 yields 1073741823, which is logged as 0x3fffffff.
    int causeId = (int) (Math.random() * 2147483647);
    Log.debug1(TAG, "createView() causeId: 0x%08x", causeId);

    UUID viewId = UUID.randomUUID();
    createViewAttempt = new CreateViewTelemetryEvent(viewId);

    // A second attempt sends attempt and failure telemetry for whichever stream is set, then
    // throws.
    if (allViews.size() > 0) {
      if (localVideoStream == null) {
        if (remoteVideoStream != null) {
          createViewAttempt.sendAttemptForRemoteStream(remoteVideoStream);
          createViewAttempt.sendFailedForRemoteStream(remoteVideoStream, "Multiple views are not supported");
        }
      } else {
        createViewAttempt.sendAttemptForLocalStream(localVideoStream);
        createViewAttempt.sendFailedForLocalStream(localVideoStream, "Multiple views are not supported");
      }
      throw new CallingCommunicationException(CallingCommunicationErrors.MULTIPLE_VIEWS_NOT_SUPPORTED);
    }

    // The view is registered and returned at once. The binding and the attach step finish later,
    // off the calling thread.
    if (localVideoStream != null) {
      VideoStreamRendererView view = new VideoStreamRendererView(this,
          videoOrientationManager, options, context);

      this.allViews.put(viewId, view);
      createViewAttempt.sendAttemptForLocalStream(localVideoStream);

      Executors.newCachedThreadPool().submit(() -> {
        // Reuses an existing preview renderer if one is already present.
        if (previewRenderer == null) {
          previewRenderer = new InternalPreviewRenderer(this);
        }
        previewRenderer.createBinding(localVideoStream);

        // Attach the view on the main thread once the binding has been created
        new Handler(Looper.getMainLooper()).post(() -> {
          if (localVideoStream != null) {
            // Check if we aren't disposed by now
            view.attachVideo(localVideoStream.getSource().getCameraFacing(), causeId);
          }
        });
      });

      return view;
    }
    else {
      // The remote VideoRenderer is created once for the stream id and reused on later calls.
      if (remoteVideoRenderer == null) {
        remoteVideoRenderer =
                new VideoRenderer(new VideoRendererCallback(), remoteVideoStream.getId());
      }

      VideoStreamRendererView view = new VideoStreamRendererView(this, options, context);
      this.allViews.put(viewId, view);

      createViewAttempt.sendAttemptForRemoteStream(remoteVideoStream);

      // Subscribes first and then applies the current state, so a stream that is already AVAILABLE
      // starts rendering without waiting for a change event.
      this.remoteVideoStream.addOnStateChangedListener(this::OnStateChanged);
      OnVideoStreamStateChanged(remoteVideoStream);

      return view;
    }
  }

  /**
   * Disposes the object.
   */
  public void dispose() {
    // this method can be called multiple times so we only want to unsubscribe
    // handlers once
    if (!disposed.compareAndSet(false, true)) {
      String warning =
          "App attempted to dispose a Renderer object which was already disposed earlier.";
      android.util.Log.w(TAG, warning);
      Log.debug1(TAG, "Already disposed");
      return;
    }

    // This single id is passed to every view's dispose, which ties their log lines together.
    int causeId = (int) (Math.random() * 2147483647);
    Log.debug1(TAG, "dispose() causeId: 0x%08x", causeId);

    // Dispose all our views
    for(VideoStreamRendererView view: this.allViews.values()) {
      view.dispose(causeId);
    }
    // Drop the reference to the views
    this.allViews = null;

    // A non-null localVideoStream selects the local cleanup path; otherwise the remote path runs.
    if (localVideoStream != null) {
      if (previewRenderer != null) {
        previewRenderer.releaseBinding(localVideoStream);
      }

      // Freeing the handle lets a new renderer be constructed for the same stream.
      RENDERERS.remove(localVideoStream.handle);
      localVideoStream = null;
    }
    else {
      // Unsubscribes from state changes and stops any running remote video before releasing the
      // handle entry.
      remoteVideoStream.removeOnStateChangedListener(this::OnStateChanged);
      if (remoteVideoRenderer != null) {
        remoteVideoRenderer.stopVideo(remoteVideoStream);
      }

      RENDERERS.remove(remoteVideoStream.handle);
      remoteVideoStream = null;
    }

    // Runs on both paths, so size listeners stop receiving updates after dispose.
    remoteVideoEventListeners.clear();
  }

  /**
   * Gets the size of the video stream for the renderer.
   */
  public StreamSize getSize() {
    // Returns null until either the remote size callback or onFrameSizeChanged has reported a
    // size.
    return streamSize;
  }

  boolean isRendering() {
    return isRendering;
  }

  /**
   * Receives events from the remote VideoRenderer and translates them into renderer state,
   * listener calls and telemetry.
   */
  class VideoRendererCallback implements VideoRenderer.Callback {
    private static final String TAG = "VideoRendererCallback";

    @Override
    public void onBindingAttached() {
      Log.debug1(TAG, "onBindingAttached()");
    }

    @Override
    public void onBindingDetached() {
      Log.debug1(TAG, "onBindingDetached()");
    }

    @Override
    public void onBindingFailed() {
      Log.debug1(TAG, "onBindingFailed()");
      VideoStreamRenderer.this.onBindingFailed();
    }

    @Override
    public void onFirstFrameRendered(View textureView) {
      // Listeners are notified on a worker thread. Success telemetry is sent from the calling
      // thread and uses the texture view's dimensions.
      isRendering = true;
      Executors.newCachedThreadPool().submit(() -> {
        Log.debug1(TAG, "onFirstFrameRendered()");
        for (RendererListener listener : listeners) {
          listener.onFirstFrameRendered();
        }
      });

      createViewAttempt.sendSuccessForRemoteStream(remoteVideoStream, textureView.getWidth(), textureView.getHeight());
    }

    @Override
    public void onRendererDisposed(VideoRenderer renderer, View textureView) {
      Log.debug1(TAG, "onRendererDisposed()");
    }

    @Override
    public void onSizeChanged(View textureView, int width, int height) {
      int causeId = (int) (Math.random() * 2147483647);
      Log.debug1(TAG, "onSizeChanged(), causeId: 0x%08x", causeId);

      // Stores the reported size first, so getSize reflects it before listeners run. Each event
      // gets its own correlation id.
      streamSize = new StreamSize(width, height);
      for (RemoteVideoEventListener listener : remoteVideoEventListeners) {
        listener.onSizeChanged(width, height, causeId);
      }
    }
  }

  /**
   * Listeners hear of the failure on a worker thread. Telemetry goes to whichever stream is still
   * set, so after dispose, when both are null, none is sent.
   */
  void onBindingFailed() {
    Executors.newCachedThreadPool().submit(() -> {
      Log.debug1(TAG, "onBindingFailed()");
      for (RendererListener listener : listeners) {
        listener.onRendererFailedToStart();
      }
    });

    if (localVideoStream != null) {
      createViewAttempt.sendFailedForLocalStream(localVideoStream, "Start preview binding failed");
    }
    else if(remoteVideoStream != null) {
      createViewAttempt.sendFailedForRemoteStream(remoteVideoStream, "Failed to render video for remote stream");
    }
  }

  void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture) {
    if (localVideoStream != null) {
      // Uses the preview renderer created by createView's worker task or by
      // recreateLocalBindingForSwitching.
      previewRenderer.attachSurface(surfaceTexture);
    }
  }

  void onPreviewSurfaceUnset(SurfaceTexture surfaceTexture) {
    // Only logs; the surface is not used here.
    int causeId = (int)(Math.random() * 2147483647);
    Log.debug1(TAG, "onPreviewSurfaceUnset causeId: 0x%08x", causeId);
  }

  void onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
      if (localVideoStream != null) {
          previewRenderer.detachSurface(surfaceTexture);
      }
  }

  void onFrameSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
      streamSize = new StreamSize(width, height);

      // True when no frame has rendered yet. For example, this holds on the first call after
      // createView or after releaseLocalBindingForSwitching has reset isRendering; in that case
      // listeners get onFirstFrameRendered and success telemetry is sent, while later calls only
      // update the size and the views.
      boolean wasFirstFrame = isRendering == false;
      isRendering = true;

      // Views and listeners are notified off the calling thread.
      Executors.newCachedThreadPool().submit(() -> {
          for (VideoStreamRendererView view: allViews.values()) {
              view.onFrameSizeChanged(surfaceTexture, width, height);
          }

          if (wasFirstFrame) {
              for (RendererListener listener : listeners) {
                  listener.onFirstFrameRendered();
              }
          }
      });

      // Report a successful view creation on the first frame size update
      if (wasFirstFrame) {
          createViewAttempt.sendSuccessForLocalStream(localVideoStream, width, height);
      }
  }

  void recreateLocalBindingForSwitching(int causeId) {
    Log.debug1(TAG, "recreateLocalBindingForSwitching causeId: 0x%08x", causeId);
    // Replaces any previous preview renderer and creates the binding on the calling thread. The
    // view is then cleared and reattached on the main looper.
    previewRenderer = new InternalPreviewRenderer(this);
    previewRenderer.createBinding(localVideoStream);

    // Finds the view through the latest createView attempt's id.
    VideoStreamRendererView view = allViews.get(createViewAttempt.getViewId());
    new Handler(Looper.getMainLooper()).post(() -> {
      // Detach everything from the view before attaching the video again
      view.removeAllViews();
      view.attachVideo(localVideoStream.getSource().getCameraFacing(), causeId);
      Log.debug1(TAG, "recreateLocalBindingForSwitching causeId: 0x%08x", causeId);
    });
  }

  void releaseLocalBindingForSwitching(int causeId) {
      Log.debug1(TAG, "releaseLocalBindingForSwitching causeId: 0x%08x", causeId);

      // Does nothing when no preview renderer exists. Resetting isRendering makes the next
      // frame-size update count as a first frame.
      if (previewRenderer != null) {
          previewRenderer.releaseBinding(localVideoStream);
          isRendering = false;
          previewRenderer = null;
          Log.debug1(TAG, "releaseLocalBindingForSwitching binding released causeId: 0x%08x", causeId);
      }
  }
}
