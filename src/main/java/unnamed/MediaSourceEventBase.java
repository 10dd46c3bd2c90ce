package unnamed;

import android.os.Handler;

import java.io.IOException;
import java.util.HashMap;

/** Base class for forwarding {@link MediaSourceEventListener} and {@link DrmSessionEventListener} events of child sources. */
public abstract class MediaSourceEventBase extends BaseMediaSource {

  /**
   * Holds one holder per child id. registerSource refuses an id that is already present, and z()
   * empties the map.
   */
  private final HashMap<Object, MediaSourceHolder> holders;
  private Handler handler;
  private TransferListener transferListener;

  protected MediaSourceEventBase() {
    holders = new HashMap<>();
  }

  /** Called when a registered child source reports a new timeline. */
  protected abstract void onSourceEvent(
      Object id, MediaSource mediaSource, Timeline timeline);

  /**
   * Maps the window index of the child source to the corresponding window index of the parent
   * source.
   *
   * @param id The id of the child source.
   * @param windowIndex The window index in the child source.
   * @return The window index in the parent source.
   */
  protected abstract int mapWindowIndex(Object id, int windowIndex);

  /**
   * Maps a timestamp of the child source to the corresponding time of the parent source.
   *
   * @param id The id of the child source.
   * @param timeMs A timestamp of the child source.
   * @return The corresponding time of the parent source.
   */
  protected abstract long mapSourceTime(Object id, long timeMs);

  /**
   * Maps a media period id of the child source to a corresponding id of the parent source.
   *
   * @param id The id of the child source.
   * @param mediaPeriodId The media period id in the child source.
   * @return The corresponding id of the parent source, or null to prevent forwarding this period.
   */
  protected abstract MediaSource.MediaPeriodId mapPeriodId(
      Object id, MediaSource.MediaPeriodId mediaPeriodId);

  /**
   * Registers a child {@link MediaSource} and forwards its events.
   *
   * @param id The id of the source to register.
   * @param mediaSource The source to register.
   */
  protected final void registerSource(Object id, MediaSource mediaSource) {
    // A duplicate id fails here rather than silently replacing the earlier child source.
    Assertions.a(!holders.containsKey(id));
    MediaSource.MediaSourceCaller sourceListener =
        (mediaSourceRef, timeline) -> dispatchEvent(id, mediaSourceRef, timeline);

    ForwardingEventListener listener = new ForwardingEventListener(id);
    holders.put(id, new MediaSourceHolder(mediaSource, sourceListener, listener));
    // handler is assigned only in x(), so a child registered before x() has run hands a null
    // handler to Assertions.e.
    mediaSource.a(Assertions.e(handler), listener);
    mediaSource.d(Assertions.e(handler), listener);
    // The same caller instance is stored in the holder, and t(), u() and z() later pass exactly
    // that object back to the child.
    mediaSource.e(sourceListener, transferListener, v());
    // If w() returns false at registration, g(sourceListener) is called on the child here, as t()
    // does for every registered child.
    if (!w()) {
      mediaSource.g(sourceListener);
    }
  }

  @Override
  protected void t() {
    for (MediaSourceHolder holder : holders.values()) {
      holder.source.g(holder.caller);
    }
  }

  @Override
  protected void u() {
    for (MediaSourceHolder holder : holders.values()) {
      holder.source.o(holder.caller);
    }
  }

  @Override
  protected void x(TransferListener transferListener) {
    this.transferListener = transferListener;
    handler = Util.v();
  }

  @Override
  protected void z() {
    for (MediaSourceHolder holder : holders.values()) {
      holder.source.j(holder.caller);
      holder.source.b(holder.listener);
      holder.source.f(holder.listener);
    }
    // Clearing after releasing each child lets the same ids be registered again later.
    holders.clear();
  }

  // Internal methods.

  private void dispatchEvent(Object id, MediaSource mediaSource, Timeline timeline) {
    onSourceEvent(id, mediaSource, timeline);
  }

  private static final class MediaSourceHolder {

    public final MediaSource source;
    public final MediaSource.MediaSourceCaller caller;
    public final ForwardingEventListener listener;

    public MediaSourceHolder(
        MediaSource mediaSource,
        MediaSource.MediaSourceCaller caller,
        ForwardingEventListener listener) {
      this.source = mediaSource;
      this.caller = caller;
      this.listener = listener;
    }
  }

  private final class ForwardingEventListener implements MediaSourceEventListener, DrmSessionEventListener {

    private final Object id;
    private MediaSourceEventListener.EventDispatcher mediaListener;
    private DrmSessionEventListener.EventDispatcher drmListener;

    public ForwardingEventListener(Object id) {
      // The dispatchers start with no media period. shouldDispatch replaces them once an event
      // maps to a different window or period.
      mediaListener = MediaSourceEventBase.this.s(/* mediaPeriodId= */ null);
      drmListener = MediaSourceEventBase.this.q(/* mediaPeriodId= */ null);
      this.id = id;
    }

    @Override
    public void E(
        int windowIndex,
        MediaSource.MediaPeriodId mediaPeriodId,
        Exception error) {
      if (shouldDispatch(windowIndex, mediaPeriodId)) {
        drmListener.l(error);
      }
    }

    @Override
    public void F(
        int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
      if (shouldDispatch(windowIndex, mediaPeriodId)) {
        mediaListener.h(mapLoadTimes(mediaLoadData));
      }
    }

    @Override
    public void G(
        int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, int state) {
      if (shouldDispatch(windowIndex, mediaPeriodId)) {
        drmListener.k(state);
      }
    }

    @Override
    public void I(
        int windowIndex,
        MediaSource.MediaPeriodId mediaPeriodId,
        LoadEventInfo loadEventInfo,
        MediaLoadData mediaLoadData) {
      if (shouldDispatch(windowIndex, mediaPeriodId)) {
        mediaListener.u(loadEventInfo, mapLoadTimes(mediaLoadData));
      }
    }

    @Override
    public void J(
        int windowIndex,
        MediaSource.MediaPeriodId mediaPeriodId,
        LoadEventInfo loadEventInfo,
        MediaLoadData mediaLoadData) {
      if (shouldDispatch(windowIndex, mediaPeriodId)) {
        mediaListener.o(loadEventInfo, mapLoadTimes(mediaLoadData));
      }
    }

    @Override
    public void L(
        int windowIndex,
        MediaSource.MediaPeriodId mediaPeriodId,
        LoadEventInfo loadEventInfo,
        MediaLoadData mediaLoadData) {
      if (shouldDispatch(windowIndex, mediaPeriodId)) {
        mediaListener.q(loadEventInfo, mapLoadTimes(mediaLoadData));
      }
    }

    @Override
    public void P(
        int windowIndex,
        MediaSource.MediaPeriodId mediaPeriodId,
        LoadEventInfo loadEventInfo,
        MediaLoadData mediaLoadData,
        IOException error,
        boolean wasCanceled) {
      if (shouldDispatch(windowIndex, mediaPeriodId)) {
        mediaListener.s(
            loadEventInfo, mapLoadTimes(mediaLoadData), error, wasCanceled);
      }
    }

    @Override
    public void Q(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
      if (shouldDispatch(windowIndex, mediaPeriodId)) {
        drmListener.j();
      }
    }

    @Override
    public void Z(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
      // This event goes to the default implementation and is never filtered or remapped by
      // shouldDispatch.
      DrmSessionEventListenerDefaults.callDefault(this, windowIndex, mediaPeriodId);
    }

    @Override
    public void b0(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
      if (shouldDispatch(windowIndex, mediaPeriodId)) {
        drmListener.i();
      }
    }

    @Override
    public void d0(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
      if (shouldDispatch(windowIndex, mediaPeriodId)) {
        drmListener.h();
      }
    }

    @Override
    public void f0(
        int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
      if (shouldDispatch(windowIndex, mediaPeriodId)) {
        drmListener.m();
      }
    }

    // Internal methods.
    private boolean shouldDispatch(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
      // A null period id stays null and the event is still forwarded. A non-null id that maps to
      // null drops the event.
      MediaSource.MediaPeriodId mediaPeriodIdInMediaSource = null;
      if (mediaPeriodId != null) {
        mediaPeriodIdInMediaSource = mapPeriodId(id, mediaPeriodId);
        if (mediaPeriodIdInMediaSource == null) {
          return false;
        }
      }
      int windowIndexInMediaSource = mapWindowIndex(id, windowIndex);
      // Dispatchers are rebuilt only when the mapped window index or period id changes, so events
      // for the same period reuse them.
      if (mediaListener.a != windowIndexInMediaSource
          || !Util.c(mediaListener.b, mediaPeriodIdInMediaSource)) {
        mediaListener = MediaSourceEventBase.this.r(windowIndexInMediaSource, mediaPeriodIdInMediaSource);
      }
      if (drmListener.a != windowIndexInMediaSource
          || !Util.c(drmListener.b, mediaPeriodIdInMediaSource)) {
        drmListener = MediaSourceEventBase.this.p(windowIndexInMediaSource, mediaPeriodIdInMediaSource);
      }
      return true;
    }

    private MediaLoadData mapLoadTimes(MediaLoadData mediaLoadData) {
      // Only the two load task times are mapped. Every other MediaLoadData field is copied
      // unchanged.
      long mappedLoadTaskStartTimeMs = mapSourceTime(id, mediaLoadData.f);
      long mappedLoadTaskEndTimeMs = mapSourceTime(id, mediaLoadData.g);
      // If neither time changes, the original object is returned and nothing is allocated.
      return mappedLoadTaskStartTimeMs == mediaLoadData.f
              && mappedLoadTaskEndTimeMs == mediaLoadData.g
          ? mediaLoadData
          : new MediaLoadData(
              mediaLoadData.a,
              mediaLoadData.b,
              mediaLoadData.c,
              mediaLoadData.d,
              mediaLoadData.e,
              mappedLoadTaskStartTimeMs,
              mappedLoadTaskEndTimeMs);
    }
  }
}
