/*
 * Base for bindings whose layout has no bound views or variables. The constructor tags the root
 * and calls invalidateAll to schedule a first rebind. A dirty flag, read and written under the
 * instance lock, stays set from invalidateAll until executeBindings clears it.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * A binding that binds no view of its layout but the root, and no variable.
 */
public abstract class LayoutRootBinding extends ViewDataBinding {
  private long mDirtyFlags = -1L;

  protected LayoutRootBinding(DataBindingComponent bindingComponent, View view) {
    super(bindingComponent, view, 0);
    view.setTag(null);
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

  /**
   * Subclasses that override this call super so that the flag is cleared.
   */
  @Override
  protected void executeBindings() {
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
    requestRebind();
  }
}
