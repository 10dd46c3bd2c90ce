/*
 * Has no fields of its own: the constructor passes the binding component and the inflated root
 * view on to LayoutRootBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of dialog_choose_media_type. */
public class DialogChooseMediaTypeBinding extends LayoutRootBinding {
  public DialogChooseMediaTypeBinding(DataBindingComponent bindingComponent, View view) {
    super(bindingComponent, view);
  }
}
