package unnamed

internal class ScopeSupplier(private val getScope: () -> yu3) : () -> yu3 {
    override fun invoke(): yu3 {
        // An e1 result is replaced by its h() scope, unwrapping one level only.
        return when (val scope = getScope()) {
            is e1 -> scope.h()
            else -> scope
        }
    }
}
