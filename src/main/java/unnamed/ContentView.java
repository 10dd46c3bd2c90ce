/*
 * Callbacks a presenter uses to drive a screen: messages, loading state, titles, opening and
 * removing items, back navigation and dismissal.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import java.util.List;

public interface ContentView {

    void showMessage(String messahge);
    void showLoading();
    void hideLoading();

    void refresh();

    LifecycleOwner getPresenterState();
    void onBack();

    void showTitle(FieldInfo item, String title);
    void openItem(FieldInfo item);

    List getItems();

    void removeItem(FieldInfo item);
    void dismiss();
}
