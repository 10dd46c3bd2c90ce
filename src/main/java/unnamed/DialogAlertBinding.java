/*
 * Adds no fields or logic: the component and the root view go straight to LayoutRootBinding's
 * constructor.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of dialog_alert. */
public class DialogAlertBinding extends LayoutRootBinding {
  public DialogAlertBinding(DataBindingComponent bindingComponent, View view) {
    super(bindingComponent, view);
  }
}
