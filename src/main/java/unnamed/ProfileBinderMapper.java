/*
 * Maps two layouts to their data bindings. For a layout id and inflated root view, it checks the
 * root's tag and builds that layout's binding; getLayoutId turns a tag back into a layout id. Any
 * other layout gives null from getDataBinder and 0 from getLayoutId.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.melleRa.R;

/**
 * The profile's layouts bound through DataBindingUtil: image_and_text_item, which the app module's
 * mapper (nl.melleRa.DataBinderMapperImpl) does not map, and the media picker's linear_containers,
 * until the core module's mapper comes in.
 */
public class ProfileBinderMapper extends DataBinderMapper {
  /**
   * The tags the inflated roots of the two layouts carry. A binding is built only on an exact
   * match.
   */
  private static final String IMAGE_AND_TEXT_ITEM = "layout/image_and_text_item_0";
  private static final String LINEAR_CONTAINERS = "layout/linear_containers_0";

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.image_and_text_item) {
      if (IMAGE_AND_TEXT_ITEM.equals(view.getTag())) {
        return new ImageAndTextItemBindingImpl(component, view);
      }
      // A root with the right layout id but another tag throws instead of returning null, so a
      // mismatch is not taken for an unknown layout.
      throw new IllegalArgumentException("The tag for image_and_text_item is invalid. Received: " + view.getTag());
    }
    if (layoutId == R.layout.linear_containers) {
      if (LINEAR_CONTAINERS.equals(view.getTag())) {
        return new LinearContainersBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for linear_containers is invalid. Received: " + view.getTag());
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Layouts with several roots are not mapped, so this returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (IMAGE_AND_TEXT_ITEM.equals(tag)) {
      return R.layout.image_and_text_item;
    }
    return LINEAR_CONTAINERS.equals(tag) ? R.layout.linear_containers : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
