/*
 * Holds layout resource ids as static ints so other code can refer to the conversation layouts
 * without naming R directly. The lowercase fields are aliases that code can reassign. Several of
 * them point at a layout whose name differs from the field's. The uppercase constants each match
 * the layout they name. Nothing here inflates a view; callers pass these ids on.
 */
package unnamed;

import nl.melleRa.R;

/**
 * The conversation layouts under another name.
 */
public abstract class ConversationsLayoutIds {
    /**
     * Alias: the link row resolves to the link_preview layout.
     */
    public static int conversations_link = R.layout.link_preview;
    public static int conversations_detail_state = R.layout.conversations_detail_state;
    public static int file_download_view = R.layout.file_download_view;
    /**
     * Resolves to the link-selection bottom sheet, not to a layout called content_layout.
     */
    public static int content_layout = R.layout.dialog_link_selected_bottom_sheet;
    /**
     * Same id as ACTIVITY_SHARE_IMAGES below.
     */
    public static int conversations_share_image = R.layout.activity_share_images;

    // The layouts the module's data-binding mapper binds.
    public static final int ACTIVITY_SHARE_IMAGES = R.layout.activity_share_images;
    public static final int DIALOG_LINK_SELECTED_BOTTOM_SHEET = R.layout.dialog_link_selected_bottom_sheet;
    public static final int FRAGMENT_ARCHIVED_CONVERSATION_LIST = R.layout.fragment_archived_conversation_list;
    public static final int FRAGMENT_CONVERSATION_DETAILS = R.layout.fragment_conversation_details;
    public static final int FRAGMENT_CONVERSATION_LIST = R.layout.fragment_conversation_list;
    public static final int FRAGMENT_PRO_CONVERSATION_DETAILS = R.layout.fragment_pro_conversation_details;
    public static final int FRAGMENT_PRO_CONVERSATIONS_LIST = R.layout.fragment_pro_conversations_list;
    public static final int LINK_PREVIEW = R.layout.link_preview;
    public static final int LIST_ITEM_ALERT = R.layout.list_item_alert;
    public static final int LIST_ITEM_CONVERSATION_ARCHIVED = R.layout.list_item_conversation_archived;
    public static final int LIST_ITEM_CONVERSATION_DETAIL = R.layout.list_item_conversation_detail;
    public static final int LIST_ITEM_CONVERSATION_UNKNOWN = R.layout.list_item_conversation_unknown;
    public static final int LIST_ITEM_CONVERSATIONS = R.layout.list_item_conversations;
    public static final int LIST_ITEM_PRO_CONVERSATIONS = R.layout.list_item_pro_conversations;
    public static final int LIST_ITEM_SHARE_IMAGE = R.layout.list_item_share_image;
    public static final int VIEW_STYLED_IMAGE = R.layout.view_styled_image;
    /**
     * Not final, like the other lowercase aliases, so its value can change at run time.
     */
    public static int activity_share_attachment = R.layout.activity_share_attachment;
}
