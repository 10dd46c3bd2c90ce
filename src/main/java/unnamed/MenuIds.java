package unnamed;

import nl.melleRa.R;

/**
 * The app's menu ids under another name.
 */
public abstract class MenuIds {
    public static int acceptTerms = R.menu.menu_accept_terms;
    public static int menu_hospital = R.menu.menu_hospital;
    public static int attachment_download = R.menu.attachment_download;
    public static int menu_download = R.menu.menu_download;
}
