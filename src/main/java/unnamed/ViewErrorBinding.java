/*
 * A binding for view_error that adds nothing to LayoutRootBinding; both arguments go to it
 * unchanged.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of view_error. */
public class ViewErrorBinding extends LayoutRootBinding {
  public ViewErrorBinding(DataBindingComponent bindingComponent, View view) {
    super(bindingComponent, view);
  }
}
