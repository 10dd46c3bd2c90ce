package unnamed;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.melleRa.R;

/**
 * The attachment screens' layouts bound through DataBindingUtil: the share screens' and the share
 * list's rows (activity_share_images and list_item_share_image belong to the conversations
 * module's mapper, nl.melleRa.features.conversations.DataBinderMapperImpl, until it comes in).
 */
public class AttachmentBinderMapper extends DataBinderMapper {
  private static final String SHARE_IMAGES = "layout/activity_share_images_0";
  private static final String SHARE_IMAGE_ITEM = "layout/list_item_share_image_0";
  private static final String SHARE_ATTACHMENT = "layout/activity_share_attachment_0";

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (layoutId == R.layout.activity_share_images && SHARE_IMAGES.equals(tag)) {
      return new ActivityShareImagesBinding(component, view);
    }
    if (layoutId == R.layout.list_item_share_image && SHARE_IMAGE_ITEM.equals(tag)) {
      return new ListItemShareImageBinding(component, view);
    }
    if (layoutId == R.layout.activity_share_attachment && SHARE_ATTACHMENT.equals(tag)) {
      return new ShareAttachmentBinding(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (SHARE_IMAGES.equals(tag)) {
      return R.layout.activity_share_images;
    }
    if (SHARE_IMAGE_ITEM.equals(tag)) {
      return R.layout.list_item_share_image;
    }
    return SHARE_ATTACHMENT.equals(tag) ? R.layout.activity_share_attachment : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
