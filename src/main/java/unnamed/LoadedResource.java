package unnamed;

/**
 * A loaded resource: its value, class and size, and recycling it.
 */
interface LoadedResource {
    Object get();

    Class resourceClass();

    int size();

    void recycle();
}
