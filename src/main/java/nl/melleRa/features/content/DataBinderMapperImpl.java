/*
 * Builds the generated view binding for each of this module's five layouts, pairing every layout
 * with the single root tag it may carry. The static block assigns local numbers 1 to 5.
 * createBinding converts the requested layout id to one of them, requires a tag on the root view,
 * and returns the matching binding, or throws when the tag belongs to another layout.
 * getIncludedLayouts supplies fresh mappers for the base adapters, core and ui modules.
 */
package nl.melleRa.features.content;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.DataBinderMapper;
import unnamed.DataBindingComponent;

public class DataBinderMapperImpl extends unnamed.DataBinderMapper {

  /**
   * Sized for five entries; each layout id must be distinct, since put overwrites a repeated key.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(5);

  static {
    layoutIdMap.put(unnamed.ContentLayoutIds.FRAGMENT_PHARMACY, 1);
    layoutIdMap.put(unnamed.ContentLayoutIds.FRAGMENT_THUISARTS_DETAIL, 2);
    layoutIdMap.put(unnamed.ContentLayoutIds.FRAGMENT_THUISARTS_LIST, 3);
    layoutIdMap.put(unnamed.ContentLayoutIds.LIST_ITEM_THUISARTS, 4);
    layoutIdMap.put(unnamed.ContentLayoutIds.LIST_ITEM_THUISARTS_EXTERNAL_LINK, 5);
  }

  @Override
  public List<DataBinderMapper> getIncludedLayouts() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new nl.melleRa.core.DataBinderMapperImpl());
    result.add(new nl.melleRa.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding createBinding(DataBindingComponent component, View view, int layoutId) {
    // An id absent from the map reads as 0, so the method skips straight to returning null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so any mapped layout with an untagged root throws
      // RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // For example FRAGMENT_THUISARTS_LIST maps to 3, and only a root tagged
      // "layout/fragment_thuisarts_list_0" gets its binding; any other tag throws.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/fragment_pharmacy_0".equals(tag)) {
            return new unnamed.FragmentPharmacyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pharmacy is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/fragment_thuisarts_detail_0".equals(tag)) {
            return new unnamed.FragmentThuisartsDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_thuisarts_detail is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/fragment_thuisarts_list_0".equals(tag)) {
            return new unnamed.FragmentThuisartsListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_thuisarts_list is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/list_item_thuisarts_0".equals(tag)) {
            return new unnamed.StatusTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_thuisarts is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/list_item_thuisarts_external_link_0".equals(tag)) {
            return new unnamed.ListItemThuisartsExternalLinkBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_thuisarts_external_link is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding createBinding(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for a null or empty array, and otherwise returns null after checking only the
    // first view's tag.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
