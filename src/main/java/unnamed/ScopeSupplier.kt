package unnamed

internal class ScopeSupplier(private val getScope: () -> MemberScope) : () -> MemberScope {
    override fun invoke(): MemberScope {
        // An AbstractScopeAdapter result is replaced by its h() scope, unwrapping one level only.
        return when (val scope = getScope()) {
            is AbstractScopeAdapter -> scope.h()
            else -> scope
        }
    }
}
