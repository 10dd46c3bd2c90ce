/*
 * Finds the share screen's crop view, image list and six buttons in the inflated layout and passes
 * them to the ShareImageBinding superclass. The layout has no variables or observed fields, so a
 * binding pass only clears the dirty flag that invalidateAll sets.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.canhub.cropper.CropImageView;

import nl.melleRa.R;

/** Binding of activity_share_images. */
public class ActivityShareImagesBinding extends ShareImageBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private long mDirtyFlags = -1L;

  static {
    // Slot 0 is the root, layoutRoot.
    sViewsWithIds.put(R.id.cropImageView, 1);
    sViewsWithIds.put(R.id.imageList, 2);
    sViewsWithIds.put(R.id.rotateButton, 3);
    sViewsWithIds.put(R.id.duplicateButton, 4);
    sViewsWithIds.put(R.id.removeButton, 5);
    sViewsWithIds.put(R.id.deleteButton, 6);
    sViewsWithIds.put(R.id.saveButton, 7);
    sViewsWithIds.put(R.id.shareButton, 8);
  }

  public ActivityShareImagesBinding(DataBindingComponent bindingComponent, View view) {
    // Nine slots: the root in slot 0 and the eight ids of the table in slots 1 to 8.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
  }

  private ActivityShareImagesBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // The casts run before the superclass gets the views. A root that is not a LinearLayout, or a
    // slot of another type, throws ClassCastException here.
    super(bindingComponent, view, 0, (LinearLayout) bindings[0], (CropImageView) bindings[1],
        (RecyclerView) bindings[2], (Button) bindings[3], (Button) bindings[4], (Button) bindings[5],
        (Button) bindings[6], (Button) bindings[7], (Button) bindings[8]);
    this.layoutRoot.setTag(null);
    setRootTag(view);
    invalidateAll();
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
    return false;
  }

  public void invalidateAll() {
    synchronized(this){this.mDirtyFlags = 1L;}
    // Runs outside the lock, after the flag is already 1.
    requestRebind();
  }
}
