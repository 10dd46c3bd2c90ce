package unnamed;

import java.util.Collection;

/**
 * Routes conversation-list taps: toggles the selection when one is active, else opens
 * conversations or handles alerts.
 */
public class ConversationPresenterImpl implements AnalyticsSink {
    private final ConversationView view;
    private final AvailableClientA navigator;
    private final ClickNavigation clickNavigation;
    private final ConversationAlertHandler handleConversationAlert;
    private final EventTracker trackEvent;

    public ConversationPresenterImpl(ConversationView view, AvailableClientA navigator, ClickNavigation clickNavigation, ConversationAlertHandler handleConversationAlert, EventTracker trackEvent) {
        vu2.f(view, "view");
        vu2.f(navigator, "navigator");
        vu2.f(clickNavigation, "clickNavigation");
        vu2.f(handleConversationAlert, "handleConversationAlert");
        vu2.f(trackEvent, "trackEvent");
        this.view = view;
        this.navigator = navigator;
        this.clickNavigation = clickNavigation;
        this.handleConversationAlert = handleConversationAlert;
        this.trackEvent = trackEvent;
    }

    @Override
    public void begin() {
        setLoading(false);

        Collection conversations = this.view.getSelectedConversations();
        // A null or empty selection both count as no selection; only a non-empty one refreshes the
        // selection UI.
        if (!(conversations == null || conversations.isEmpty())) {
            this.view.updateSelection();
        }
    }

    @Override
    public void finish() {
        setLoading(true);
    }

    @Override
    public void reset() {
    }

    @Override
    public void logScreen(String searchTerm) {
        vu2.f(searchTerm, "searchTerm");
    }


    @Override
    public void logEvent(ConversationItem item) {
        vu2.f(item, "item");
        // Checked once and reused below; an item that is neither ConversationInfo nor AlertData is
        // logged as an error, not thrown.
        boolean isConversation = item instanceof ConversationInfo;
        if (isConversation) {
            // While a selection is active, a tap toggles the item instead of opening it
            Collection conversations = this.view.getSelectedConversations();
            if (!(conversations == null || conversations.isEmpty())) {
                this.view.toggleSelection((ConversationInfo) item);
                return;
            }
        }
        // Reached for a conversation only when no selection is active.
        if (isConversation) {
            AvailableClientA.NavigatorDefaults.openConversationDefault(this.navigator, (ConversationInfo) item, this.isArchiveMode(), null, 4, null);
        } else if (item instanceof AlertData) {
            this.handleConversationAlert.handle((AlertData) item);
            // finish() runs only after the alert handler returns.
            this.finish();
        } else {
            Logger2.Companion.error("Unknown conversation data");
        }
    }

    @Override
    public void logError(String conversationToken) {
        vu2.f(conversationToken, "conversationToken");
    }

    @Override
    public void logPair(String linkText, String url) {
        vu2.f(linkText, "linkText");
        vu2.f(url, "url");
        // The link handler gets the first chance; the URL is opened only when handleLink returns
        // false.
        if (!this.clickNavigation.handleLink(linkText, url)) {
            this.clickNavigation.openUrl(url);
        }
    }

    @Override
    public String formatDuration(long duration) {
        return null;
    }

    /**
     * Always false here, so opening a conversation and its actions use non-archive mode.
     */
    public boolean isArchiveMode() {
        return false;
    }

    @Override
    public void addListener(ConversationInfo item) {
        vu2.f(item, "item");
        // The selection may be null or empty.
        this.navigator.showConversationActions(item, this.isArchiveMode(), this.view.getSelectedConversations());
    }

    @Override
    public void flush() {
        // The event is tracked before the archive is opened.
        this.trackEvent.track(EventCategory.ARCHIVE, MapUtils.mapOf(fa6.a(EventKey.ACTION, EventScreen.ARCHIVED_CONVERSATIONS)));
        this.navigator.openArchive();
    }

    public void setLoading(boolean loading) {
    }
}
