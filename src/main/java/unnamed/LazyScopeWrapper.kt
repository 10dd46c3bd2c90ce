package unnamed

class LazyScopeWrapper @JvmOverloads constructor(
    storageManager: StorageManager = StorageManager.NO_LOCKS,
    getScope: () -> MemberScope,
) : e1() {
    /**
     * getScope is wrapped so an e1 result is unwrapped via h() first.
     */
    private val lazyScope = storageManager.createLazyValue(ScopeSupplier(getScope))

    override fun i(): MemberScope = lazyScope()
}
