package unnamed;

import java.util.List;

/**
 * Screen contract driven by a presenter: messages, loading state, items and navigation.
 */
public interface ContentView {

    void showMessage(String messahge);
    void showLoading();
    void hideLoading();

    void refresh();

    LifecycleOwner getPresenterState();
    void onBack();

    void showTitle(Item item, String title);
    void openItem(Item item);

    List getItems();

    void removeItem(Item item);
    void dismiss();
}
