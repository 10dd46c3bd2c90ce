/*
 * Static copies of R.id values, read when the class loads. exo_controller comes from the media3 UI
 * library's R, not the app's.
 */
package unnamed;

import nl.melleRa.R;

/**
 * The app's view, navigation-action and menu-item ids under another name.
 */
public abstract class ViewIds {
    public static int toolbar = R.id.toolbar;
    public static int progress_bar = R.id.progress_bar;
    public static int fragment_container = R.id.fragment_container;
    public static int navigateEditEmail = R.id.navigateEditEmail;
    public static int navigateEditPhone = R.id.navigateEditPhone;
    public static int action_confirm = R.id.action_confirm;
    public static int exo_controller = androidx.media3.ui.R.id.exo_controller;
    public static int menu_download_attachment = R.id.menu_download_attachment;
    public static int menu_download = R.id.menu_download;
}
