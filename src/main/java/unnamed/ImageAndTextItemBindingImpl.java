/*
 * Binds a layout with two images and a title text that has no binding variables. It maps the three
 * ids to slots, passes the views to its superclass and tracks only a dirty flag. invalidateAll
 * sets the flag and requests a rebind, and executeBindings just clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.melleRa.R;
import nl.melleRa.ui.widgets.StyledTextView;

public class ImageAndTextItemBindingImpl extends ImageAndTextItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Starts at -1 so every dirty bit is set before the first bind.
   */
  private long mDirtyFlags = -1L;

  static {
    // Maps each view id to its slot in the bindings array. Slot 0 is the root.
    sViewsWithIds.put(R.id.firstImage, 1);
    sViewsWithIds.put(R.id.titleText, 2);
    sViewsWithIds.put(R.id.secondImage, 3);
  }

  public ImageAndTextItemBindingImpl(DataBindingComponent bindingComponent, View view) {
    // 4 is the slot count: the root at slot 0 plus the three views that have ids.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
  }

  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  protected void executeBindings() {
    synchronized(this){mDirtyFlags = 0L;}
  }

  public boolean hasPendingBindings() {
    synchronized(this){return mDirtyFlags != 0L;}
  }

  public boolean setVariable(int variableId, Object variable) {
    // There are no variables here, so every variableId is rejected with false.
    return false;
  }

  public void invalidateAll() {
    synchronized(this){this.mDirtyFlags = 1L;}
    requestRebind();
  }

  private ImageAndTextItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Slots are passed in the order 1, 3, 2 so that the two ImageViews come before the
    // StyledTextView. The 0 means no observable fields are watched.
    super(bindingComponent, view, 0, (ImageView)bindings[1], (ImageView)bindings[3], (StyledTextView)bindings[2]);
    ((View)bindings[0]).setTag(null);
    setRootTag(view);
    // This replaces the initial -1 flags with 1, so hasPendingBindings stays true until the first
    // executeBindings clears the flags.
    this.invalidateAll();
  }
}
