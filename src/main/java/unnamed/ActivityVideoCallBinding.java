/*
 * Holds typed references to the video call screen's views, found once when the binding is built
 * from the inflated layout. The constructor maps ids to slots with the static table, casts each
 * slot into its field, tags the root and calls invalidateAll. The layout declares no variables or
 * observed fields, so a binding pass only clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.melleRa.R;

/**
 * Binding of activity_video_call: the local and remote video, the caller's name, the call's time
 * with the connecting indicator, and the microphone, camera and hang-up buttons.
 */
public class ActivityVideoCallBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * invalidateAll sets this to 1 and executeBindings sets it back to 0; any nonzero value means a
   * bind is pending.
   */
  private long mDirtyFlags = -1L;

  public final FrameLayout remoteVideoView;
  public final FrameLayout localVideoView;
  public final TextView clientName;
  public final TextView callDuration;
  public final ProgressBar connectingIndicator;
  public final ImageButton microphoneControl;
  public final ImageButton cameraControl;
  public final ImageButton endCall;

  static {
    // Slot 0 is the root.
    sViewsWithIds.put(R.id.remoteVideoView, 1);
    sViewsWithIds.put(R.id.localVideoView, 2);
    sViewsWithIds.put(R.id.clientName, 3);
    sViewsWithIds.put(R.id.callDuration, 4);
    sViewsWithIds.put(R.id.connectingIndicator, 5);
    sViewsWithIds.put(R.id.microphoneControl, 6);
    sViewsWithIds.put(R.id.cameraControl, 7);
    sViewsWithIds.put(R.id.endCall, 8);
  }

  public ActivityVideoCallBinding(DataBindingComponent bindingComponent, View view) {
    // Nine slots: the root in slot 0 plus the eight ids, the highest at slot 8.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
  }

  private ActivityVideoCallBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // No observed local fields, which is why onFieldChange returns false.
    super(bindingComponent, view, 0);
    // Throws ClassCastException if the layout's view under that id has another type.
    this.remoteVideoView = (FrameLayout) bindings[1];
    this.localVideoView = (FrameLayout) bindings[2];
    this.clientName = (TextView) bindings[3];
    this.callDuration = (TextView) bindings[4];
    this.connectingIndicator = (ProgressBar) bindings[5];
    this.microphoneControl = (ImageButton) bindings[6];
    this.cameraControl = (ImageButton) bindings[7];
    this.endCall = (ImageButton) bindings[8];
    // The root's tag is cleared before setRootTag claims the view for this binding.
    ((View) bindings[0]).setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The lock keeps the flag consistent between the thread that invalidates and the one that
    // binds.
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    // Called outside the lock; it only schedules the pass, which later runs executeBindings.
    requestRebind();
  }
}
