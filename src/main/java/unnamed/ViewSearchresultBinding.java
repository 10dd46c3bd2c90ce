/*
 * A binding for view_searchresult that adds nothing to LayoutRootBinding; both arguments go to it
 * unchanged.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of view_searchresult. */
public class ViewSearchresultBinding extends LayoutRootBinding {
  public ViewSearchresultBinding(DataBindingComponent bindingComponent, View view) {
    super(bindingComponent, view);
  }
}
