/*
 * Binds a layout that has three LinearLayout containers and no variables. The public constructor
 * maps the view tree into slots by id. The private one casts slots 1 to 3 into the parent's
 * fields, tags the root and calls invalidateAll. The dirty flag then stays set until
 * executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.melleRa.R;

public class LinearContainersBindingImpl extends LinearContainersBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Starts at -1 so every dirty bit is set before the first bind.
   */
  private long mDirtyFlags = -1L;

  static {
    // Maps each view id to its slot in the bindings array. Slot 0 is the root.
    sViewsWithIds.put(R.id.topContainer, 1);
    sViewsWithIds.put(R.id.middleContainer, 2);
    sViewsWithIds.put(R.id.bottomContainer, 3);
  }

  public LinearContainersBindingImpl(DataBindingComponent bindingComponent, View view) {
    // The slot count of four is the root plus topContainer, middleContainer and bottomContainer;
    // sIncludes is null because no included layouts are mapped.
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
    return false;
  }

  public void invalidateAll() {
    synchronized(this){this.mDirtyFlags = 1L;}
    requestRebind();
  }

  private LinearContainersBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Each cast throws ClassCastException unless the view under that id is a LinearLayout.
    super(bindingComponent, view, 0, (LinearLayout)bindings[1], (LinearLayout)bindings[2], (LinearLayout)bindings[3]);
    ((View)bindings[0]).setTag(null);
    setRootTag(view);
    this.invalidateAll();
  }
}
