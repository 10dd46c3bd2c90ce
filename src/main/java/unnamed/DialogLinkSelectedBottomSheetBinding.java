/*
 * Maps the sheet's inflated views into ContentLayoutBinding's fields and keeps a dirty flag,
 * although there are no variables to bind. mapBindings fills six slots: slot 0 is the root, and
 * slots 1 to 5 come from the id table. The private constructor casts each slot to its view type in
 * that order. Field changes and variables are always ignored, and executeBindings only clears the
 * flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.melleRa.R;
import nl.melleRa.ui.widgets.StyledTextView;

/** Binding of dialog_link_selected_bottom_sheet, the link sheet's ContentLayoutBinding. */
public class DialogLinkSelectedBottomSheetBinding extends ContentLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot. These numbers must match the indexes the private constructor
   * casts, or a view would be cast to the wrong type.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Starts at -1, with all bits set, so the binding counts as pending until executeBindings first
   * clears it.
   */
  private long mDirtyFlags = -1L;

  static {
    // Slot 0 is the root, rootLayout.
    sViewsWithIds.put(R.id.contentLayout, 1);
    sViewsWithIds.put(R.id.titleView, 2);
    sViewsWithIds.put(R.id.iconView, 3);
    sViewsWithIds.put(R.id.closeIconView, 4);
    sViewsWithIds.put(R.id.container, 5);
  }

  public DialogLinkSelectedBottomSheetBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
  }

  private DialogLinkSelectedBottomSheetBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, 0, (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[1],
        (StyledTextView) bindings[2], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[4],
        (FrameLayout) bindings[5]);
    // Clears the root's layout tag once its views are mapped. setRootTag then ties the view to
    // this binding.
    this.rootLayout.setTag(null);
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
    // A value of 1 marks pending work. requestRebind schedules executeBindings, which sets the
    // flag back to 0.
    synchronized(this){this.mDirtyFlags = 1L;}
    requestRebind();
  }
}
