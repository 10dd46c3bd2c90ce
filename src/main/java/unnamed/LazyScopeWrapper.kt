package unnamed

class LazyScopeWrapper @JvmOverloads constructor(
    storageManager: ks5 = rh3.e,
    getScope: () -> yu3,
) : e1() {
    /**
     * getScope is wrapped so an e1 result is unwrapped via h() first.
     */
    private val lazyScope = storageManager.i(ScopeSupplier(getScope))

    override fun i(): yu3 = lazyScope()
}
