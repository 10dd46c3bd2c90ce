/*
 * Data binding for a scrolling PIN-entry screen with two images, an icon, a title, intro, status
 * and info texts, a PIN indicator, a progress bar, an action button and a keyboard. The public
 * constructor maps the views once and passes them to the base binding in its own argument order.
 * No variables are bound, so executing bindings only clears the dirty flags, which are guarded by
 * the instance lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import nl.melleRa.ui.widgets.HtmlTextView;
import nl.melleRa.ui.widgets.StyledButton;
import nl.melleRa.ui.widgets.StyledTextView;
import nl.melleRa.ui.widgets.pin.KeyboardView;
import nl.melleRa.ui.widgets.pin.PinCodeRoundView;

public class ViewLayoutBinding extends BaseBinding5 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private long mDirtyFlags = -1L;






  static {
    // Each value is the view's slot in the bindings array; slot 0 is the root, so mapBindings
    // builds 14 entries with indices 1 to 13 set here.
    sViewsWithIds.put(ViewIds.scroll_view, 1);
    sViewsWithIds.put(ViewIds.content_layout, 2);
    sViewsWithIds.put(ViewIds.first_image, 3);
    sViewsWithIds.put(ViewIds.second_image, 4);
    sViewsWithIds.put(ViewIds.icon_image, 5);
    sViewsWithIds.put(ViewIds.title_text, 6);
    sViewsWithIds.put(ViewIds.intro_text, 7);
    sViewsWithIds.put(ViewIds.status_text, 8);
    sViewsWithIds.put(ViewIds.pin_code_view, 9);
    sViewsWithIds.put(ViewIds.info_text, 10);
    sViewsWithIds.put(ViewIds.pin_progress_bar, 11);
    sViewsWithIds.put(ViewIds.action_button, 12);
    sViewsWithIds.put(ViewIds.keyboard_view, 13);
  }

  public ViewLayoutBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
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
    // Setting the single dirty bit and requesting a rebind schedules executeBindings, which resets
    // the flags to zero.
    synchronized(this){this.mDirtyFlags = 1L;}
    requestRebind();
  }

  private ViewLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Each cast must match the widget class in the layout; if a view's class changes, construction
    // fails with ClassCastException.
    super(bindingComponent, view, 0, (StyledButton)bindings[12], (HtmlTextView)bindings[7], (HtmlTextView)bindings[10], (ImageView)bindings[3], (ImageView)bindings[4], (AppCompatImageView)bindings[5], (RelativeLayout)bindings[2], (View)bindings[0], (ScrollView)bindings[1], (ProgressBar)bindings[11], (KeyboardView)bindings[13], (PinCodeRoundView)bindings[9], (StyledTextView)bindings[8], (StyledTextView)bindings[6]);
    this.rootView.setTag((Object)null);
    setRootTag(view);
    this.invalidateAll();
  }
}
