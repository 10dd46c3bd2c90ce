/*
 * Binds a layout with no views of its own by id; it only hands the root view to LayoutRootBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of activity_loading. */
public class ActivityLoadingBinding extends LayoutRootBinding {
  public ActivityLoadingBinding(DataBindingComponent bindingComponent, View view) {
    super(bindingComponent, view);
  }
}
