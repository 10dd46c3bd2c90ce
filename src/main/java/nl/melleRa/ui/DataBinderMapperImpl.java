/*
 * Maps the five shared UI layouts to their generated binding classes. A layout resource id is
 * first turned into a local index through layoutIds; getDataBinder then switches on that index and
 * checks the root view's tag against the exact layout tag before building the binding. Ids outside
 * the table give null, marking the layout as not belonging to this module. getLayoutId does the
 * reverse lookup from a root tag to its resource id. collectDependencies lists only the base
 * adapters mapper.
 */
package nl.melleRa.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityLoadingBinding;
import unnamed.DialogAlertBinding;
import unnamed.LayoutResources;
import unnamed.ToolbarBinding;
import unnamed.ViewErrorBinding;
import unnamed.ViewSearchresultBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices start at 1 because SparseIntArray.get returns 0 for an absent key, and the > 0 checks
   * treat 0 as not ours.
   */
  private static final int LAYOUT_ACTIVITYLOADING = 1;

  private static final int LAYOUT_DIALOGALERT = 2;

  private static final int LAYOUT_TOOLBAR = 3;

  private static final int LAYOUT_VIEWERROR = 4;

  private static final int LAYOUT_VIEWSEARCHRESULT = 5;

  // Maps layout resource ids to the local binding indices above.
  private static final SparseIntArray layoutIds = new SparseIntArray(5);

  static {
    // Adding a layout takes an entry here, a new index constant, a case in getDataBinder and a tag
    // check in getLayoutId; if one of these is missing, lookups return null or 0.
    layoutIds.put(LayoutResources.activity_loading, LAYOUT_ACTIVITYLOADING);
    layoutIds.put(LayoutResources.dialog_alert, LAYOUT_DIALOGALERT);
    layoutIds.put(LayoutResources.toolbar, LAYOUT_TOOLBAR);
    layoutIds.put(LayoutResources.view_error, LAYOUT_VIEWERROR);
    layoutIds.put(LayoutResources.view_searchresult, LAYOUT_VIEWSEARCHRESULT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: LayoutResources.toolbar maps to 3, so the switch reaches the LAYOUT_TOOLBAR case;
    // an unlisted id maps to 0 and the method returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag is reported at once rather than passing through to null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOADING: {
          if ("layout/activity_loading_0".equals(tag)) {
            return new ActivityLoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGALERT: {
          if ("layout/dialog_alert_0".equals(tag)) {
            return new DialogAlertBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBAR: {
          // Only the exact tag is accepted; a tag such as one with a different suffix falls to the
          // exception below, which includes the received tag.
          if ("layout/toolbar_0".equals(tag)) {
            return new ToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWERROR: {
          if ("layout/view_error_0".equals(tag)) {
            return new ViewErrorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_error is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSEARCHRESULT: {
          if ("layout/view_searchresult_0".equals(tag)) {
            return new ViewSearchresultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_searchresult is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Multi-root variant: none of these five layouts is handled here, so after the tag check on the
   * first view it returns null on every path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup, so views[0] below is never out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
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
    if ("layout/activity_loading_0".equals(tag)) return LayoutResources.activity_loading;
    if ("layout/dialog_alert_0".equals(tag)) return LayoutResources.dialog_alert;
    // Example: "layout/toolbar_0" returns LayoutResources.toolbar, which layoutIds maps back to
    // index 3.
    if ("layout/toolbar_0".equals(tag)) return LayoutResources.toolbar;
    if ("layout/view_error_0".equals(tag)) return LayoutResources.view_error;
    if ("layout/view_searchresult_0".equals(tag)) return LayoutResources.view_searchresult;
    // A null tag also reaches here, since equals on a non-null literal returns false for null.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The layouts have no variables.
    return null;
  }
}
