/* Stand-in for recyclerview-selection (see SelectionTracker): the selection is not saved. */
package androidx.recyclerview.selection;

public class StorageStrategy<K> {
    private StorageStrategy() {
    }

    public static StorageStrategy<String> createStringStorage() {
        return new StorageStrategy<>();
    }
}
