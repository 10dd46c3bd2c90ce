/*
 * Adds nothing to LayoutRootBinding, which tags the root and binds no other views.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of link_preview. */
public class LinkPreviewBinding extends LayoutRootBinding {
  public LinkPreviewBinding(DataBindingComponent bindingComponent, View view) {
    super(bindingComponent, view);
  }
}
