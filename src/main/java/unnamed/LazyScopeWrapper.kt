package unnamed

class LazyScopeWrapper @JvmOverloads constructor(
    storageManager: StorageManager = StorageManager.NO_LOCKS,
    getScope: () -> MemberScope,
) : AbstractScopeAdapter() {
    /**
     * getScope is wrapped so an AbstractScopeAdapter result is unwrapped via h() first.
     */
    private val lazyScope = storageManager.createLazyValue(ScopeSupplier(getScope))

    override fun i(): MemberScope = lazyScope()
}
