/*
 * Turns this module's one layout id into its generated view binding for the data binding
 * framework, and turns that layout's root tag back into the id. layoutIdMap gives the global
 * layout id a local number starting at 1. getDataBinder switches on that number and checks the
 * root view's tag before building the binding. getLayoutId does the reverse lookup from a tag.
 * collectDependencies names mappers of two other modules that are returned alongside this one.
 */
package nl.melleRa.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * SparseIntArray.get yields 0 for an absent key, so local numbers start at 1 and 0 means the
   * layout is not one of this module's.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(1);

  static {
    layoutIdMap.put(unnamed.CoreLayoutIds.DIALOG_CHOOSE_MEDIA_TYPE, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new nl.melleRa.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if("layout/dialog_choose_media_type_0".equals(tag)) {
            return new unnamed.DialogChooseMediaTypeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_choose_media_type is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // With several root views only the first view's tag is checked, and the result is null whether
    // or not the id is mapped.
    int localizedLayoutId = layoutIdMap.get(layoutId);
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
    if ("layout/dialog_choose_media_type_0".equals(tag)) return unnamed.CoreLayoutIds.DIALOG_CHOOSE_MEDIA_TYPE;
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The layouts have no variables.
    return null;
  }
}
