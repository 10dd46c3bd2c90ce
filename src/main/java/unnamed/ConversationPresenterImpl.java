/*
 * Routes list interactions from a conversation view to navigation, alert handling, link handling
 * and event tracking, as an AnalyticsSink. The view supplies the current selection, and while that
 * selection is non-empty, tapping a conversation toggles it instead of opening it. Archive mode is
 * always reported as false here, and that flag is passed to both navigator calls that take it.
 */
package unnamed;

import java.util.Collection;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public class ConversationPresenterImpl implements AnalyticsSink {
    private final ConversationView view;
    private final AvailableClientA navigator;
    private final ClickNavigation clickNavigation;
    private final ConversationAlertHandler handleConversationAlert;
    private final EventTracker trackEvent;

    public ConversationPresenterImpl(ConversationView view, AvailableClientA navigator, ClickNavigation clickNavigation, ConversationAlertHandler handleConversationAlert, EventTracker trackEvent) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(clickNavigation, "clickNavigation");
        Intrinsics.checkNotNullParameter(handleConversationAlert, "handleConversationAlert");
        Intrinsics.checkNotNullParameter(trackEvent, "trackEvent");
        this.view = view;
        this.navigator = navigator;
        this.clickNavigation = clickNavigation;
        this.handleConversationAlert = handleConversationAlert;
        this.trackEvent = trackEvent;
    }

    @Override
    public void begin() {
        setLoading(false);

        // A null selection counts as empty, so updateSelection runs only when at least one
        // conversation is selected.
        Collection conversations = this.view.getSelectedConversations();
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
        Intrinsics.checkNotNullParameter(searchTerm, "searchTerm");
    }


    @Override
    public void logEvent(ConversationListItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The type test is computed once and reused both by the selection check and by the routing
        // below.
        boolean isConversation = item instanceof ConversationInfo;
        if (isConversation) {
            // While a selection is active, a tap toggles the item instead of opening it
            Collection conversations = this.view.getSelectedConversations();
            if (!(conversations == null || conversations.isEmpty())) {
                this.view.toggleSelection((ConversationInfo) item);
                return;
            }
        }
        // Reached with no active selection, so a conversation is opened; the third argument is
        // passed as null.
        if (isConversation) {
            this.navigator.openConversation((ConversationInfo) item, this.isArchiveMode(), null);
        } else if (item instanceof AlertData) {
            this.handleConversationAlert.handle((AlertData) item);
            // After the alert is handed off, finish() is called, which calls setLoading(true).
            this.finish();
        } else {
            // Items that are neither conversations nor alerts are only logged, with no navigation.
            Logger.Companion.e("Unknown conversation data");
        }
    }

    @Override
    public void logError(String conversationToken) {
        Intrinsics.checkNotNullParameter(conversationToken, "conversationToken");
    }

    @Override
    public void logPair(String linkText, String url) {
        Intrinsics.checkNotNullParameter(linkText, "linkText");
        Intrinsics.checkNotNullParameter(url, "url");
        // A false return from handleLink means the link was not handled, so the URL is opened as a
        // fallback; a true return skips openUrl.
        if (!this.clickNavigation.handleLink(linkText, url)) {
            this.clickNavigation.openUrl(url);
        }
    }

    @Override
    public String formatDuration(long duration) {
        return null;
    }

    public boolean isArchiveMode() {
        return false;
    }

    @Override
    public void addListener(ConversationInfo item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The current selection is passed as the view returns it, so it may be null or empty.
        this.navigator.showConversationActions(item, this.isArchiveMode(), this.view.getSelectedConversations());
    }

    @Override
    public void flush() {
        // The event is tracked before navigation, with a one-entry map from ACTION to
        // ARCHIVED_CONVERSATIONS.
        this.trackEvent.track(EventCategory.ARCHIVE, MapsKt.mapOf(TuplesKt.to(EventKey.ACTION, EventScreen.ARCHIVED_CONVERSATIONS)));
        this.navigator.openArchive();
    }

    public void setLoading(boolean loading) {
    }
}
