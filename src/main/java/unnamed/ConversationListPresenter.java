/*
 * Shows a filtered, sorted list of conversation items and reacts to load results. When begin runs,
 * it switches the view between list and empty state depending on whether the view has items. It
 * then observes a conversation stream and, while the view holds no items, keeps only enabled
 * entries that the patient has not archived, sorts them and passes them to the view together with
 * flags about archived and empty state. setLoading starts a load, and handleResult turns each
 * result status into a view call. The sorted list is kept in the conversations field, which both
 * paths share; logError uses it to find an entry by token or numeric id and open it, or to show a
 * not-found state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class ConversationListPresenter extends ConversationPresenterImpl {
    private final AvailableClientA navigator2;
    private final ConversationListLoader getAllConversations;
    private final GetConversationMessage getConversationMessage;
    private final ObserveConversationList observeConversationList;
    private final SessionTimeoutPresenter timeoutPresenter;
    private final ConversationView view2;
    /**
     * Holds the last filtered and sorted list; it starts empty and is replaced as a whole on each
     * update, so logError finds nothing before the first update.
     */
    private List conversations;

    public ConversationListPresenter(ConversationView view, AvailableClientA navigator, ClickNavigation clickNavigation, ConversationAlertHandler handleConversationAlert, ConversationListLoader getAllConversations, GetConversationMessage getConversationMessage, ObserveConversationList observeConversationList, SessionTimeoutPresenter timeoutPresenter, EventTracker trackEvent) {
        super(view, navigator, clickNavigation, handleConversationAlert, trackEvent);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(clickNavigation, "clickNavigation");
        Intrinsics.checkNotNullParameter(handleConversationAlert, "handleConversationAlert");
        Intrinsics.checkNotNullParameter(getAllConversations, "getAllConversations");
        Intrinsics.checkNotNullParameter(getConversationMessage, "getConversationMessage");
        Intrinsics.checkNotNullParameter(observeConversationList, "observeConversationList");
        Intrinsics.checkNotNullParameter(timeoutPresenter, "timeoutPresenter");
        Intrinsics.checkNotNullParameter(trackEvent, "trackEvent");
        this.view2 = view;
        this.navigator2 = navigator;
        this.getAllConversations = getAllConversations;
        this.getConversationMessage = getConversationMessage;
        this.observeConversationList = observeConversationList;
        this.timeoutPresenter = timeoutPresenter;
        this.conversations = kotlin.collections.CollectionsKt.emptyList();
    }

    /**
     * Maps each result status to view calls. On SUCCESS the list is rebuilt only if the view's
     * items are non-null, but showData runs either way; any other status does nothing.
     */
    private final void handleResult(Resource it) {
        switch (it.getStatus()) {
            case SUCCESS:
                if (view2.getItems() != null) {
                    // Null data counts as an empty list, so the view is shown an empty list rather
                    // than the previous one.
                    updateSortedConversations(it.getData() != null ? (List) it.getData() : kotlin.collections.CollectionsKt.emptyList());
                    view2.showConversations(this.conversations);
                }
                view2.showData();
                return;
            case LOADING:
                view2.showLoading();
                return;
            case SESSION_TIMEOUT:
                this.timeoutPresenter.handleTimeout();
                return;
            case ERROR:
                view2.showError(it.getMessage());
                return;
            default:
                return;
        }
    }

    /**
     * Filters with isSelectable and then sorts with FallbackComparator. For example, an alert at
     * time 5 and infos at times 9 and 3 come out as alert, info 9, info 3.
     */
    private final void updateSortedConversations(List conversations) {
        Collection selectable = new ArrayList();
        for (Object element : conversations) {
            if (isSelectable((ConversationListItem) element)) {
                selectable.add(element);
            }
        }
        this.conversations = kotlin.collections.CollectionsKt.sortedWith((List) selectable, (Comparator) createComparator());
    }

    /**
     * Items that are not ConversationInfo, such as alerts, only need to be enabled; a
     * ConversationInfo also must not be archived by the patient.
     */
    private final boolean isSelectable(ConversationListItem conversationItem) {
        if (conversationItem instanceof ConversationInfo) {
            return conversationItem.isEnabled() && !((ConversationInfo) conversationItem).getArchivedByPatient();
        }
        return conversationItem.isEnabled();
    }

    private final Comparator createComparator() {
        return new FallbackComparator(new ConversationTypeComparator());
    }

    @Override
    public void begin() {
        // The superclass setup runs before the visibility switch and the observer registration
        // below.
        super.begin();
        if (view2.getItems() != null) {
            view2.hideLoading();
            view2.showList();
        } else {
            view2.showEmptyState();
            view2.hideList();
        }
        // Receives each list from the observed stream.
        final class ConversationListCallback extends Lambda implements Function1 {
            ConversationListCallback() {
                super(1);
            }

            public final void onConversations(List list) {
                Collection items = view2.getItems();
                // Only apply observed updates while the view shows no items yet
                if (items == null || items.isEmpty()) {
                    updateSortedConversations(list);
                    Collection infos = new ArrayList();
                    for (Object element : list) {
                        if (element instanceof ConversationInfo) {
                            infos.add(element);
                        }
                    }
                    // Archived entries are searched in the raw list, because the filtered
                    // conversations list has already dropped them.
                    boolean hasArchived = false;
                    for (Object element : infos) {
                        if (((ConversationInfo) element).getArchivedByPatient()) {
                            hasArchived = true;
                            break;
                        }
                    }
                    view2.setShowArchived(hasArchived);
                    // Flags the case where everything is archived. For example, a list of two
                    // archived infos leaves conversations empty, so onlyArchived is true while
                    // noConversations stays false.
                    view2.setOnlyArchived(hasArchived && conversations.isEmpty());
                    // Uses the unfiltered list, so this is true only when the stream itself sent
                    // no items.
                    view2.setNoConversations(list.isEmpty());
                    view2.showConversations(conversations);
                }
            }

            @Override
            public Object invoke(Object o) {
                onConversations((List) o);
                return Unit.INSTANCE;
            }
        }
        // The callback is wrapped in FunctionObserver and registered with the view's lifecycle
        // owner.
        this.observeConversationList.execute().observe(view2.lifecycleOwner(), new FunctionObserver(new ConversationListCallback()));
    }

    @Override
    public void logScreen(String searchTerm) {
        Intrinsics.checkNotNullParameter(searchTerm, "searchTerm");
    }

    @Override
    public void logError(String conversationToken) {
        Intrinsics.checkNotNullParameter(conversationToken, "conversationToken");
        Iterable items = this.conversations;
        Collection infos = new ArrayList();
        for (Object element : items) {
            if (element instanceof ConversationInfo) {
                infos.add(element);
            }
        }
        Iterable infoList = (List) infos;
        // Look the conversation up by its token first, then by its numeric id
        Iterator it = infoList.iterator();
        Object found = null;
        while (it.hasNext()) {
            Object element = it.next();
            if (Intrinsics.areEqual((Object) ((ConversationInfo) element).getConversationIdentifier(), (Object) conversationToken)) {
                found = element;
                break;
            }
        }
        ConversationInfo conversationInfo = (ConversationInfo) found;
        if (conversationInfo == null) {
            Iterator idIterator = infoList.iterator();
            while (idIterator.hasNext()) {
                Object element = idIterator.next();
                ConversationInfo conversation = (ConversationInfo) element;
                long conversationId = conversation.getConversationId();
                boolean matches = false;
                // The token is parsed again for each entry. A token such as "abc" parses to null
                // and never matches, while "42" matches the entry whose id is 42.
                Long longOrNull = StringsKt.toLongOrNull(conversationToken);
                if (longOrNull != null && conversationId == longOrNull.longValue()) {
                    matches = true;
                }
                if (matches) {
                    found = element;
                    break;
                }
            }
            conversationInfo = (ConversationInfo) found;
        }
        if (conversationInfo != null) {
            // isArchiveMode is false here, so the conversation is always opened in non-archive
            // mode.
            this.navigator2.openConversation(conversationInfo, isArchiveMode(), null);
            return;
        }
        view2.showNotFound();
    }

    @Override
    public String formatDuration(long duration) {
        return this.getConversationMessage.execute(duration);
    }

    @Override
    public void setLoading(boolean isLoading) {
        final class ResultCallback extends Lambda implements Function1 {
            ResultCallback() {
                super(1);
            }

            public final void onResult(Resource resource) {
                handleResult(resource);
            }

            @Override
            public Object invoke(Object o) {
                onResult((Resource) o);
                return Unit.INSTANCE;
            }
        }
        this.getAllConversations.loadConversations(isLoading).observe(view2.lifecycleOwner(), new FunctionObserver(new ResultCallback()));
    }

    @Override
    public boolean isArchiveMode() {
        // This presenter always shows the non-archived list.
        return false;
    }
}
