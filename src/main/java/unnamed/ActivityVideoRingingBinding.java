/*
 * Holds typed references to the ringing screen's views: the camera preview and its message, the
 * caller's name and the answer controls. They are found once when the binding is built from the
 * inflated layout. No variables or observed fields exist, so setVariable refuses every id and a
 * binding pass only resets the dirty flag set by invalidateAll.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.melleRa.R;

/**
 * Binding of activity_video_ringing: the doctor's name, the front camera's preview with its
 * message, and the answer button with its label and tap area.
 */
public class ActivityVideoRingingBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private long mDirtyFlags = -1L;

  public final PreviewView cameraPreview;
  public final TextView cameraPreviewMessage;
  public final TextView clientName;
  public final ImageView answerPhone;
  public final TextView answerPhoneText;
  public final View answerPhoneClickable;

  static {
    // Slot 0 is the root.
    sViewsWithIds.put(R.id.cameraPreview, 1);
    sViewsWithIds.put(R.id.cameraPreviewMessage, 2);
    sViewsWithIds.put(R.id.clientName, 3);
    sViewsWithIds.put(R.id.answerPhone, 4);
    sViewsWithIds.put(R.id.answerPhoneText, 5);
    sViewsWithIds.put(R.id.answerPhoneClickable, 6);
  }

  public ActivityVideoRingingBinding(DataBindingComponent bindingComponent, View view) {
    // Seven slots: the root in slot 0 and the six ids of the table.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
  }

  private ActivityVideoRingingBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Zero observed local fields, matching onFieldChange returning false.
    super(bindingComponent, view, 0);
    // The cast throws ClassCastException if the layout uses another view type under this id.
    this.cameraPreview = (PreviewView) bindings[1];
    this.cameraPreviewMessage = (TextView) bindings[2];
    this.clientName = (TextView) bindings[3];
    this.answerPhone = (ImageView) bindings[4];
    this.answerPhoneText = (TextView) bindings[5];
    this.answerPhoneClickable = (View) bindings[6];
    ((View) bindings[0]).setTag(null);
    // Runs after the root's tag is cleared, so the binding's own tag takes its place.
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
    // Only the flag is reset; a binding pass changes no view.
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
    // Schedules the pass after the lock is released.
    requestRebind();
  }
}
