package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of list_item_share_image. */
public class ListItemShareImageBinding extends LayoutRootBinding {
  public ListItemShareImageBinding(DataBindingComponent bindingComponent, View view) {
    super(bindingComponent, view);
  }
}
