package unnamed;

/**
 * Gives a value, or tells it is still loading.
 */
public interface ValueWrapper {
    boolean isLoading();

    Value getValue();
}
