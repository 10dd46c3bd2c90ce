/*
 * Copies the app's R.id values into static fields of the same names, so code can read them through
 * ActionIds. The fields are not final, so each holds the value copied when the class initializes
 * until something assigns it.
 */
package unnamed;

import nl.melleRa.R;

/**
 * The ids of the app's menu items and the conversation widgets' views under another name.
 */
public abstract class ActionIds {
    /**
     * Each field takes the value R.id has for the same name, so at class initialization a field
     * and its R.id entry are equal.
     */
    public static int acceptTerms = R.id.acceptTerms;
    public static int subtitle = R.id.subtitle;
    public static int link_preview = R.id.link_preview;
    public static int thumbnail = R.id.thumbnail;
    public static int thumbnail_container = R.id.thumbnail_container;
    public static int source = R.id.source;
    public static int link_title = R.id.link_title;
    public static int archive_action = R.id.archive_action;
    public static int unarchive_action = R.id.unarchive_action;
    public static int content = R.id.content;
    public static int expand_toggle = R.id.expand_toggle;
    public static int read_more = R.id.read_more;
    public static int icon = R.id.icon;
    public static int title = R.id.title;
    public static int description = R.id.description;
    public static int backgroundView = R.id.backgroundView;
    public static int iconImage = R.id.iconImage;
    public static int actionImage = R.id.actionImage;
    public static int nameText = R.id.nameText;
    public static int progressBar = R.id.progressBar;
    public static int primaryImage = R.id.primaryImage;
    public static int contentLayout = R.id.contentLayout;
    public static int secondaryImage = R.id.secondaryImage;
    public static int labelText = R.id.labelText;
    public static int navigateBackToConversationList = R.id.navigateBackToConversationList;
    public static int shareConversationSelector = R.id.shareConversationSelector;
}
