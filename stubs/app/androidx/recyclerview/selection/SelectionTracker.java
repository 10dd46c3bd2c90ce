/*
 * Stand-in for androidx.recyclerview:recyclerview-selection, which is not served: the few classes the
 * app calls, with the selection kept in memory and changed through select/deselect (no touch
 * gestures).
 */
package androidx.recyclerview.selection;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SelectionTracker<K> {

    public abstract static class SelectionObserver<K> {
        public void onSelectionChanged() {
        }
    }

    public static final class Builder<K> {
        private SelectionPredicate<K> predicate = SelectionPredicates.createSelectAnything();

        /**
         * The arguments are ignored and unchecked here; the library's Builder checks them and
         * hooks touch handling onto the RecyclerView.
         */
        public Builder(String selectionId, RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
                ItemDetailsLookup<K> detailsLookup, StorageStrategy<K> storage) {
        }

        public Builder<K> withSelectionPredicate(SelectionPredicate<K> predicate) {
            this.predicate = predicate;
            return this;
        }

        public SelectionTracker<K> build() {
            return new SelectionTracker<>(predicate);
        }
    }

    public abstract static class SelectionPredicate<K> {
        public abstract boolean canSetStateForKey(K key, boolean nextState);
    }

    private final Selection<K> selection = new Selection<>();
    private final List<SelectionObserver<K>> observers = new ArrayList<>();
    private final SelectionPredicate<K> predicate;

    SelectionTracker(SelectionPredicate<K> predicate) {
        this.predicate = predicate;
    }

    public void addObserver(SelectionObserver<K> observer) {
        observers.add(observer);
    }

    public Selection<K> getSelection() {
        return selection;
    }

    public boolean hasSelection() {
        return !selection.isEmpty();
    }

    public boolean isSelected(K key) {
        return selection.contains(key);
    }

    public boolean select(K key) {
        if (!predicate.canSetStateForKey(key, true) || !selection.keys.add(key)) {
            return false;
        }
        notifyChanged();
        return true;
    }

    /**
     * Unlike the library, this skips asking the predicate whether the key may be unselected.
     */
    public boolean deselect(K key) {
        if (!selection.keys.remove(key)) {
            return false;
        }
        notifyChanged();
        return true;
    }

    public boolean clearSelection() {
        if (selection.isEmpty()) {
            return false;
        }
        selection.keys.clear();
        notifyChanged();
        return true;
    }

    /**
     * Only onSelectionChanged is called; the library also reports onItemStateChanged for each key.
     */
    private void notifyChanged() {
        for (SelectionObserver<K> observer : observers) {
            observer.onSelectionChanged();
        }
    }
}
