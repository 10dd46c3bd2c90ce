package unnamed

/**
 * What lazy Java declarations are resolved with: the storage manager, in its components.
 */
interface LazyContext {
    fun getStorageManager(): StorageManager

    fun getComponents(): LazyContext
}
