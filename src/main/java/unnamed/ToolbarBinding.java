/*
 * A toolbar binding that passes its binding component and root view to LayoutRootBinding
 * unchanged.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of toolbar. */
public class ToolbarBinding extends LayoutRootBinding {
  public ToolbarBinding(DataBindingComponent bindingComponent, View view) {
    super(bindingComponent, view);
  }
}
