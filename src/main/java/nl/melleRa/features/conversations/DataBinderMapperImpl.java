/*
 * Turns the id of any of this module's sixteen layouts into its generated view binding, and maps a
 * root tag back to a layout id. The static block gives each global layout id a local number 1 to
 * 16. The switch in getDataBinder builds the binding for that number once the root view's tag
 * matches. TAGS lists the same tags in the same numeric order for getLayoutId. Unmapped ids give
 * null and unknown tags give 0. collectDependencies returns fresh mappers for the base adapters,
 * core and ui modules.
 */
package nl.melleRa.features.conversations;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Sized for the sixteen layouts; put replaces the value of a repeated key, so the sixteen ids
   * must be distinct or a layout is lost.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(16);

  static {
    // These numbers, the switch cases and the TAGS order must agree, because getLayoutId turns a
    // TAGS index i into local number i + 1 and searches for it among these values.
    layoutIdMap.put(unnamed.ConversationsLayoutIds.ACTIVITY_SHARE_IMAGES, 1);
    layoutIdMap.put(unnamed.ConversationsLayoutIds.DIALOG_LINK_SELECTED_BOTTOM_SHEET, 2);
    layoutIdMap.put(unnamed.ConversationsLayoutIds.FRAGMENT_ARCHIVED_CONVERSATION_LIST, 3);
    layoutIdMap.put(unnamed.ConversationsLayoutIds.FRAGMENT_CONVERSATION_DETAILS, 4);
    layoutIdMap.put(unnamed.ConversationsLayoutIds.FRAGMENT_CONVERSATION_LIST, 5);
    layoutIdMap.put(unnamed.ConversationsLayoutIds.FRAGMENT_PRO_CONVERSATION_DETAILS, 6);
    layoutIdMap.put(unnamed.ConversationsLayoutIds.FRAGMENT_PRO_CONVERSATIONS_LIST, 7);
    layoutIdMap.put(unnamed.ConversationsLayoutIds.LINK_PREVIEW, 8);
    layoutIdMap.put(unnamed.ConversationsLayoutIds.LIST_ITEM_ALERT, 9);
    layoutIdMap.put(unnamed.ConversationsLayoutIds.LIST_ITEM_CONVERSATION_ARCHIVED, 10);
    layoutIdMap.put(unnamed.ConversationsLayoutIds.LIST_ITEM_CONVERSATION_DETAIL, 11);
    layoutIdMap.put(unnamed.ConversationsLayoutIds.LIST_ITEM_CONVERSATION_UNKNOWN, 12);
    layoutIdMap.put(unnamed.ConversationsLayoutIds.LIST_ITEM_CONVERSATIONS, 13);
    layoutIdMap.put(unnamed.ConversationsLayoutIds.LIST_ITEM_PRO_CONVERSATIONS, 14);
    layoutIdMap.put(unnamed.ConversationsLayoutIds.LIST_ITEM_SHARE_IMAGE, 15);
    layoutIdMap.put(unnamed.ConversationsLayoutIds.VIEW_STYLED_IMAGE, 16);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The list is rebuilt on each call, with new mapper instances.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new nl.melleRa.core.DataBinderMapperImpl());
    result.add(new nl.melleRa.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an id not put above, which skips every check and returns
    // null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // A mapped layout whose root view has no tag fails here, before its tag is compared.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag; a tag from another layout, such as
      // "layout/list_item_alert_0" arriving for local number 8, throws an IllegalArgumentException
      // naming link_preview.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/activity_share_images_0".equals(tag)) {
            return new unnamed.ActivityShareImagesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_images is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/dialog_link_selected_bottom_sheet_0".equals(tag)) {
            return new unnamed.DialogLinkSelectedBottomSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_link_selected_bottom_sheet is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/fragment_archived_conversation_list_0".equals(tag)) {
            return new unnamed.FragmentArchivedConversationListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_archived_conversation_list is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/fragment_conversation_details_0".equals(tag)) {
            return new unnamed.FragmentConversationDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_conversation_details is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/fragment_conversation_list_0".equals(tag)) {
            return new unnamed.FragmentConversationListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_conversation_list is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/fragment_pro_conversation_details_0".equals(tag)) {
            return new unnamed.FragmentProConversationDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pro_conversation_details is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/fragment_pro_conversations_list_0".equals(tag)) {
            return new unnamed.FragmentProConversationsListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pro_conversations_list is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/link_preview_0".equals(tag)) {
            return new unnamed.LinkPreviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for link_preview is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/list_item_alert_0".equals(tag)) {
            return new unnamed.ListItemAlertBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_alert is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/list_item_conversation_archived_0".equals(tag)) {
            return new unnamed.ListItemConversationArchivedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_conversation_archived is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/list_item_conversation_detail_0".equals(tag)) {
            return new unnamed.ListItemConversationDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_conversation_detail is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/list_item_conversation_unknown_0".equals(tag)) {
            return new unnamed.ListItemConversationUnknownBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_conversation_unknown is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/list_item_conversations_0".equals(tag)) {
            return new unnamed.ListItemConversationsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_conversations is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/list_item_pro_conversations_0".equals(tag)) {
            return new unnamed.ListItemProConversationsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_pro_conversations is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/list_item_share_image_0".equals(tag)) {
            return new unnamed.ListItemShareImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_share_image is invalid. Received: " + tag);
        }
        case  16: {
          if("layout/view_styled_image_0".equals(tag)) {
            return new unnamed.ProgressLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_styled_image is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null at once; otherwise only the first view's tag is checked,
    // and the result is null either way.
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

  @Override
  public int getLayoutId(String tag) {
    // The layout a root tag names; 0 for another module's.
    int index = tag == null ? -1 : TAGS.indexOf(tag);
    // The map is sorted by layout id, not by local number, so the position of the value is found
    // first. For example, "layout/link_preview_0" has index 7, so local number 8 is searched, and
    // keyAt at that position returns LINK_PREVIEW's layout id. TAGS is declared below this method
    // but is filled during class initialization, before any instance can call it.
    return index < 0 ? 0 : layoutIdMap.keyAt(layoutIdMap.indexOfValue(index + 1));
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The layouts have no variables.
    return null;
  }

  /** The root tags of the layouts numbered 1..16, in that order. */
  private static final List<String> TAGS = java.util.Arrays.asList("layout/activity_share_images_0",
      "layout/dialog_link_selected_bottom_sheet_0", "layout/fragment_archived_conversation_list_0",
      "layout/fragment_conversation_details_0", "layout/fragment_conversation_list_0",
      "layout/fragment_pro_conversation_details_0", "layout/fragment_pro_conversations_list_0",
      "layout/link_preview_0", "layout/list_item_alert_0", "layout/list_item_conversation_archived_0",
      "layout/list_item_conversation_detail_0", "layout/list_item_conversation_unknown_0",
      "layout/list_item_conversations_0", "layout/list_item_pro_conversations_0",
      "layout/list_item_share_image_0", "layout/view_styled_image_0");
}
