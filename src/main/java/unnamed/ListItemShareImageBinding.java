/*
 * Binds list_item_share_image, whose root view is itself the row's image; inflate hands the
 * caller's parent and attach flag to DataBindingUtil.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import nl.melleRa.R;

/** Binding of list_item_share_image, a row of ShareImageAdapter. */
public class ListItemShareImageBinding extends LayoutRootBinding {
  public final ImageView image;

  public ListItemShareImageBinding(DataBindingComponent bindingComponent, android.view.View view) {
    super(bindingComponent, view);
    // The root is cast to ImageView, so the layout's top element must be an ImageView.
    image = (ImageView) view;
  }

  public static ListItemShareImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return DataBindingUtil.inflate(inflater, R.layout.list_item_share_image, parent, attachToParent);
  }
}
