/*
 * Builds the generated view binding for each of this module's five layouts. The static block maps
 * every global layout id to a local number 1 to 5. createBinding looks that number up, requires
 * the root view to carry a tag, and builds the binding only when the tag is that layout's expected
 * string, throwing otherwise. Ids outside the map give null. getIncludedLayouts returns new
 * mappers for the base adapters, core and ui modules.
 */
package nl.melleRa.features.authentication;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.DataBinderMapper;
import unnamed.DataBindingComponent;

public class DataBinderMapperImpl extends unnamed.DataBinderMapper {

  private static final SparseIntArray layoutIdMap = new SparseIntArray(5);

  static {
    // A put with a key already present replaces the value, so the five layout ids must be distinct
    // or one layout becomes unreachable.
    layoutIdMap.put(unnamed.AuthLayoutIds.FRAGMENT_SETTINGS, 1);
    layoutIdMap.put(unnamed.AuthLayoutIds.LIST_ITEM_PROFILE_UNKNOWN, 2);
    layoutIdMap.put(unnamed.AuthLayoutIds.LIST_ITEM_SETTINGS, 3);
    layoutIdMap.put(unnamed.AuthLayoutIds.LIST_ITEM_SETTINGS_PERMISSIONS, 4);
    layoutIdMap.put(unnamed.AuthLayoutIds.LIST_SECTION, 5);
  }

  @Override
  public List<DataBinderMapper> getIncludedLayouts() {
    // Each call builds fresh mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new nl.melleRa.core.DataBinderMapperImpl());
    result.add(new nl.melleRa.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding createBinding(DataBindingComponent component, View view, int layoutId) {
    // Absent ids read as 0 and skip every check; for example LIST_ITEM_SETTINGS gives 3, and a
    // view tagged "layout/list_item_settings_0" then yields a ListItemSettingsBinding.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag fails here, before the switch, for every mapped layout.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if("layout/fragment_settings_0".equals(tag)) {
            return new unnamed.FragmentSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/list_item_profile_unknown_0".equals(tag)) {
            return new unnamed.ListItemProfileUnknownBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_profile_unknown is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/list_item_settings_0".equals(tag)) {
            return new unnamed.ListItemSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_settings is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/list_item_settings_permissions_0".equals(tag)) {
            return new unnamed.ListItemSettingsPermissionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_settings_permissions is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/list_section_0".equals(tag)) {
            return new unnamed.ListSectionBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for list_section is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding createBinding(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and the method returns null whether or not the id is
      // mapped.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
