/*
 * Binds activity_share_attachment. All it exposes comes from LayoutRootBinding, and its
 * constructor only passes the component and root view on.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of activity_share_attachment. */
public class ShareAttachmentBinding extends LayoutRootBinding {
  public ShareAttachmentBinding(DataBindingComponent bindingComponent, View view) {
    super(bindingComponent, view);
  }
}
