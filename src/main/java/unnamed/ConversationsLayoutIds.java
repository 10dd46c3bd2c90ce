package unnamed;

import nl.melleRa.R;

/**
 * The conversation layouts under another name.
 */
public abstract class ConversationsLayoutIds {
    public static int conversations_link = R.layout.conversations_link;
    public static int conversations_detail_state = R.layout.conversations_detail_state;
    public static int file_download_view = R.layout.file_download_view;
    public static int content_layout = R.layout.dialog_link_selected_bottom_sheet;
    public static int conversations_share_image = R.layout.activity_share_images;
    public static int activity_share_attachment = R.layout.activity_share_attachment;
}
