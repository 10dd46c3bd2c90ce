/*
 * Maps this module's two data-binding layouts to their generated binding classes. getDataBinder
 * turns a layout resource id into a local index through layoutIds, then checks the root view's tag
 * against the expected layout tag before building the binding. A null return marks a layout as not
 * belonging to this module. getLayoutId runs the reverse lookup from tag to resource id.
 * collectDependencies names the mappers of the modules this one builds on.
 */
package nl.melleRa.features.video;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityVideoCallBinding;
import unnamed.ActivityVideoRingingBinding;
import unnamed.VideoLayouts;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices start at 1 because SparseIntArray.get returns 0 for a missing key, which the > 0
   * checks below read as not ours.
   */
  private static final int LAYOUT_ACTIVITYVIDEOCALL = 1;

  private static final int LAYOUT_ACTIVITYVIDEORINGING = 2;

  // Maps layout resource ids to the local binding indices above.
  private static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(VideoLayouts.activity_video_call, LAYOUT_ACTIVITYVIDEOCALL);
    layoutIds.put(VideoLayouts.activity_video_ringing, LAYOUT_ACTIVITYVIDEORINGING);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new nl.melleRa.core.DataBinderMapperImpl());
    result.add(new nl.melleRa.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // Example: a layoutId not put in the static block gives 0, skips the switch and returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag fails fast instead of falling through to null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYVIDEOCALL: {
          if ("layout/activity_video_call_0".equals(tag)) {
            return new ActivityVideoCallBinding(component, view);
          }
          // Any tag other than the exact string, such as one with another suffix, is rejected,
          // with the received tag in the message.
          throw new IllegalArgumentException("The tag for activity_video_call is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEORINGING: {
          if ("layout/activity_video_ringing_0".equals(tag)) {
            return new ActivityVideoRingingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_ringing is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Neither layout is handled as a multi-root layout here, so after the tag check this method
    // returns null in every case.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // The layout a root tag names; 0 for another module's.
    if ("layout/activity_video_call_0".equals(tag)) return VideoLayouts.activity_video_call;
    if ("layout/activity_video_ringing_0".equals(tag)) return VideoLayouts.activity_video_ringing;
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The layouts have no variables.
    return null;
  }
}
