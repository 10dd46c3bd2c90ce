/*
 * Maps the attachment screens' layout ids to their binding classes for the data-binding library.
 * getDataBinder reads the view's tag through getLayoutId and builds a binding only when that tag
 * names the layout being asked for. Any other case returns null, as does every request for several
 * root views or for a BR id name.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.melleRa.R;

/**
 * The attachment screens' layouts bound through DataBindingUtil (image, download, media, PDF, the
 * share-into-the-app screen, the camera), until the app module's mapper
 * (nl.melleRa.DataBinderMapperImpl) comes in.
 */
public class AttachmentBinderMapper extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a view tagged layout/activity_pdf_0 and asked for activity_pdf keeps its tag. Asked
    // for activity_media, getLayoutId gives activity_pdf's id instead, the ids differ, tag stays
    // null and no binding is made.
    String tag = layoutId == getLayoutId((String) view.getTag()) ? (String) view.getTag() : null;
    if (layoutId == R.layout.activity_content_image_view) {
      return tag == null ? null : new ImageViewBinding(component, view);
    }
    if (layoutId == R.layout.activity_download_attachment) {
      return tag == null ? null : new DownloadAttachmentBinding(component, view);
    }
    if (layoutId == R.layout.activity_media) {
      return tag == null ? null : new MediaBinding(component, view);
    }
    if (layoutId == R.layout.activity_pdf) {
      return tag == null ? null : new ActivityPdfBinding(component, view);
    }
    if (layoutId == R.layout.activity_share_attachment) {
      return tag == null ? null : new ShareAttachmentBinding(component, view);
    }
    if (layoutId == R.layout.activity_camera) {
      return tag == null ? null : new ActivityCameraBinding(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of these layouts is bound here from several root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/activity_content_image_view_0".equals(tag)) return R.layout.activity_content_image_view;
    if ("layout/activity_download_attachment_0".equals(tag)) return R.layout.activity_download_attachment;
    if ("layout/activity_media_0".equals(tag)) return R.layout.activity_media;
    if ("layout/activity_pdf_0".equals(tag)) return R.layout.activity_pdf;
    if ("layout/activity_share_attachment_0".equals(tag)) return R.layout.activity_share_attachment;
    if ("layout/activity_camera_0".equals(tag)) return R.layout.activity_camera;
    // Zero for any other tag, null included. Android resource ids are never zero, so this matches
    // no layout in getDataBinder.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
