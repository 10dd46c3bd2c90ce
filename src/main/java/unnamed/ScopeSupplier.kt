package unnamed

internal class ScopeSupplier(private val getScope: () -> MemberScope) : () -> MemberScope {
    override fun invoke(): MemberScope {
        // An e1 result is replaced by its h() scope, unwrapping one level only.
        return when (val scope = getScope()) {
            is e1 -> scope.h()
            else -> scope
        }
    }
}
