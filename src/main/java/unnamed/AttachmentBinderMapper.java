package unnamed;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.melleRa.R;

/**
 * The attachment screens' layouts bound through DataBindingUtil that no module's mapper names: the
 * share-into-the-app screen's and the camera screen's.
 */
public class AttachmentBinderMapper extends DataBinderMapper {
  private static final String SHARE_ATTACHMENT = "layout/activity_share_attachment_0";
  private static final String CAMERA = "layout/activity_camera_0";

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (layoutId == R.layout.activity_share_attachment && SHARE_ATTACHMENT.equals(tag)) {
      return new ShareAttachmentBinding(component, view);
    }
    if (layoutId == R.layout.activity_camera && CAMERA.equals(tag)) {
      return new ActivityCameraBinding(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return SHARE_ATTACHMENT.equals(tag) ? R.layout.activity_share_attachment : CAMERA.equals(tag) ? R.layout.activity_camera : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
