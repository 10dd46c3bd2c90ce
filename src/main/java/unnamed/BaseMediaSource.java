/*
 * Shares one media source among several listeners. It prepares the source once, on the thread of
 * the first caller, and releases it only when the last listener leaves. prepareSource registers a
 * listener and either starts preparation through prepareSourceInternal or, if a timeline already
 * exists, replays that timeline to the new listener at once. refreshSourceInfo caches each new
 * timeline and pushes it to every registered listener. The enabled set works as a reference count,
 * so onEnabled and onDisabled run only when it changes between empty and non-empty.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;

public abstract class BaseMediaSource implements MediaSource {

  /**
   * Every listener that prepared this source, in call order; as a list it keeps duplicates, and
   * releaseSource removes one entry per call.
   */
  private final ArrayList<SourceInfoRefreshListener> listeners = new ArrayList<>(/* initialCapacity= */ 1);
  private final HashSet<SourceInfoRefreshListener> enabledListeners = new HashSet<>(/* initialCapacity= */ 1);
  private final MediaSourceEventListener.MediaEventDispatcher eventDispatcher =
      new MediaSourceEventListener.MediaEventDispatcher();
  private final DrmEventListener.DrmEventDispatcher drmEventDispatcher =
      new DrmEventListener.DrmEventDispatcher();

  /**
   * Null until the first prepareSource and again after the last releaseSource; a non-null value
   * marks the source as prepared.
   */
  private Looper playbackLooper;
  /**
   * Latest timeline from refreshSourceInfo, kept so that listeners preparing later receive it
   * immediately.
   */
  private Timeline timeline;
  private PlayerIdentifier playerId;

  @Override
  public final void addEventListener(Handler handler, MediaSourceEventListener eventListener) {
    Assertions.checkNotNull(handler);
    Assertions.checkNotNull(eventListener);
    eventDispatcher.f(handler, eventListener);
  }

  @Override
  public final void removeEventListener(MediaSourceEventListener eventListener) {
    eventDispatcher.v(eventListener);
  }

  @Override
  public final void addDrmEventListener(Handler handler, DrmEventListener eventListener) {
    Assertions.checkNotNull(handler);
    Assertions.checkNotNull(eventListener);
    drmEventDispatcher.g(handler, eventListener);
  }

  @Override
  public final void removeDrmEventListener(DrmEventListener eventListener) {
    drmEventDispatcher.t(eventListener);
  }

  protected final DrmEventListener.DrmEventDispatcher createDrmEventDispatcher(
      MediaPeriodId mediaPeriodId) {
    return drmEventDispatcher.u(/* windowIndex= */ 0, mediaPeriodId);
  }

  protected final DrmEventListener.DrmEventDispatcher createDrmEventDispatcherAt(
      int windowIndex, MediaPeriodId mediaPeriodId) {
    return drmEventDispatcher.u(windowIndex, mediaPeriodId);
  }

  protected final MediaSourceEventListener.MediaEventDispatcher createEventDispatcher(
      MediaPeriodId mediaPeriodId) {
    return eventDispatcher.w(/* windowIndex= */ 0, mediaPeriodId);
  }

  protected final MediaSourceEventListener.MediaEventDispatcher createEventDispatcherAt(
      int windowIndex, MediaPeriodId mediaPeriodId) {
    return eventDispatcher.w(windowIndex, mediaPeriodId);
  }

  @Override
  public final void prepareSource(
      SourceInfoRefreshListener listener,
      MediaTimeline mediaTransferListener,
      PlayerIdentifier playerId) {
    Looper looper = Looper.myLooper();
    Looper playbackLooper = this.playbackLooper;
    // Later prepare calls must come from the same looper as the first one.
    Assertions.checkArgument(playbackLooper == null || playbackLooper == looper);
    this.playerId = playerId;
    Timeline timeline = this.timeline;
    listeners.add(listener);
    // The first listener goes straight into the enabled set, so onEnabled is not called for it,
    // and prepareSourceInternal runs only here until a full release.
    if (this.playbackLooper == null) {
      this.playbackLooper = looper;
      enabledListeners.add(listener);
      prepareSourceInternal(mediaTransferListener);
    } else if (timeline != null) {
      enable(listener);
      listener.a(this, timeline);
    }
  }

  @Override
  public final void enable(SourceInfoRefreshListener listener) {
    Assertions.checkNotNull(playbackLooper);
    // Example: with the set empty, enabling A calls onEnabled; enabling B next only adds it.
    boolean wasDisabled = enabledListeners.isEmpty();
    enabledListeners.add(listener);
    if (wasDisabled) {
      onEnabled();
    }
  }

  @Override
  public final void disable(SourceInfoRefreshListener listener) {
    // onDisabled runs only when this removal empties a non-empty set; removing an unknown listener
    // changes nothing.
    boolean wasEnabled = !enabledListeners.isEmpty();
    enabledListeners.remove(listener);
    if (wasEnabled && enabledListeners.isEmpty()) {
      onDisabled();
    }
  }

  @Override
  public final void releaseSource(SourceInfoRefreshListener listener) {
    listeners.remove(listener);
    // Releasing the last listener resets all state and calls releaseSourceInternal without calling
    // onDisabled first.
    if (listeners.isEmpty()) {
      playbackLooper = null;
      timeline = null;
      playerId = null;
      enabledListeners.clear();
      releaseSourceInternal();
    } else {
      disable(listener);
    }
  }

  @Override
  public boolean isSingleWindow() {
    return MediaSourceDefaults.isSingleWindow(this);
  }

  @Override
  public Timeline getInitialTimeline() {
    return MediaSourceDefaults.getInitialTimeline(this);
  }

  protected void onEnabled() {}

  protected void onDisabled() {}

  protected final boolean isEnabled() {
    return !enabledListeners.isEmpty();
  }

  protected final void refreshSourceInfo(Timeline timeline) {
    // Cached before notifying so that listeners preparing afterwards get the same timeline;
    // disabled listeners are notified too.
    this.timeline = timeline;
    for (SourceInfoRefreshListener listener : listeners) {
      listener.a(this, timeline);
    }
  }

  protected final PlayerIdentifier getPlayerId() {
    // playerId is set by prepareSource and cleared when the last listener releases, so call this
    // only between those two points.
    return (PlayerIdentifier) Assertions.checkStateNotNull(playerId);
  }

  /** Called when the first listener prepares this source. */
  protected abstract void prepareSourceInternal(MediaTimeline mediaTransferListener);

  /** Called when the last listener releases this source. */
  protected abstract void releaseSourceInternal();
}
