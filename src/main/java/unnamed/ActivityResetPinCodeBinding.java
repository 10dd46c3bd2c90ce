/*
 * Holds typed references to the PIN change screen's views, found once when the binding is built
 * from the inflated layout. The constructor fills a slot array through the id table and casts each
 * slot into its field. It then tags the root and marks the binding dirty. The layout has no
 * variables or observed fields, so setVariable and onFieldChange return false for any input, and a
 * binding pass only clears the dirty flag that invalidateAll sets.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.melleRa.R;
import nl.melleRa.ui.widgets.StyledTextView;
import nl.melleRa.ui.widgets.pin.KeyboardView;
import nl.melleRa.ui.widgets.pin.PinCodeFieldView;

/**
 * The binding of activity_reset_pin_code, the PIN change (ResetPinCodeActivity).
 */
public class ActivityResetPinCodeBinding extends ViewDataBinding {
  /**
   * Null because the layout includes no other layouts, so mapBindings has no included bindings to
   * create.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Starts at -1 so every dirty bit is set before the first bind.
   */
  private long mDirtyFlags = -1L;

  public final TextView title;
  public final TextView subtitle;
  public final PinCodeFieldView pinField;
  public final View messageContainer;
  public final TextView errorText;
  public final View rulesContainer;
  public final TextView rulesHeader;
  public final StyledTextView rulesList;
  public final View helpButton;
  public final KeyboardView keyboard;
  public final View loadingOverlay;
  public final View loadingIndicator;

  static {
    // Maps each view id to its slot in the bindings array. Slot 0 is the root.
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.subtitle, 2);
    sViewsWithIds.put(R.id.pinField, 3);
    sViewsWithIds.put(R.id.messageContainer, 4);
    sViewsWithIds.put(R.id.errorText, 5);
    sViewsWithIds.put(R.id.rulesContainer, 6);
    sViewsWithIds.put(R.id.rulesHeader, 7);
    sViewsWithIds.put(R.id.rulesList, 8);
    sViewsWithIds.put(R.id.helpButton, 9);
    sViewsWithIds.put(R.id.keyboard, 10);
    sViewsWithIds.put(R.id.loadingOverlay, 11);
    sViewsWithIds.put(R.id.loadingIndicator, 12);
  }

  public ActivityResetPinCodeBinding(DataBindingComponent bindingComponent, View view) {
    // The 13 is the size of the slot array: the root in slot 0 plus the twelve ids of the table,
    // whose highest slot is 12.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
  }

  private ActivityResetPinCodeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // The 0 is the count of observed local fields, which matches onFieldChange returning false for
    // any change.
    super(bindingComponent, view, 0);
    // Each cast throws ClassCastException if the layout puts a different view type under that id.
    this.title = (TextView) bindings[1];
    this.subtitle = (TextView) bindings[2];
    this.pinField = (PinCodeFieldView) bindings[3];
    this.messageContainer = (View) bindings[4];
    this.errorText = (TextView) bindings[5];
    this.rulesContainer = (View) bindings[6];
    this.rulesHeader = (TextView) bindings[7];
    this.rulesList = (StyledTextView) bindings[8];
    this.helpButton = (View) bindings[9];
    this.keyboard = (KeyboardView) bindings[10];
    this.loadingOverlay = (View) bindings[11];
    this.loadingIndicator = (View) bindings[12];
    ((View) bindings[0]).setTag(null);
    setRootTag(view);
    // Sets the flag to 1 and schedules a rebind, so hasPendingBindings reports true until
    // executeBindings runs.
    this.invalidateAll();
  }

  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  protected void executeBindings() {
    // There is nothing to bind, so clearing the flag is the whole binding pass.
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
}
