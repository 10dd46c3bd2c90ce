/*
 * Data binding for a linear root holding a toolbar, a progress bar and a fragment container. The
 * public constructor maps the views once and passes them to the base binding. Pending work is a
 * dirty-flag word, read and written under the instance lock. No variables are bound, so executing
 * bindings only clears the flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public class FragmentLayoutBinding extends BaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private long mDirtyFlags = -1L;
  private final LinearLayout root;




  static {
    // Each value is the view's slot in the bindings array; slot 0 is the root, so mapBindings
    // builds an array of 4 entries.
    sViewsWithIds.put(ViewIds.toolbar, 1);
    sViewsWithIds.put(ViewIds.progress_bar, 2);
    sViewsWithIds.put(ViewIds.fragment_container, 3);
  }

  public FragmentLayoutBinding(DataBindingComponent bindingComponent, View view) {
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

  public void invalidateAll() {
    synchronized(this){this.mDirtyFlags = 2L;}

    requestRebind();
  }

  private FragmentLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, 0, (FragmentContainerView)bindings[3], (ProgressBar)bindings[2], (Toolbar)bindings[1]);
    this.root = (LinearLayout)bindings[0];
    this.root.setTag((Object)null);
    setRootTag(view);
    this.invalidateAll();
  }
}
