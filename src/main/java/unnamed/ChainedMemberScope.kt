/*
 * Combines several MemberScope instances into one that answers each lookup by querying them in
 * array order. Name queries merge every scope's names into one set, and queries for variables,
 * functions and descriptors fold each scope's result through concat, with shortcuts for zero or
 * one scope. Classifier lookup prefers the first non-expect result and falls back to the first
 * expect class. Instances come only from the companion factory, which drops MemberScope.Empty,
 * flattens nested chains and never wraps fewer than two scopes.
 */
package unnamed

class ChainedMemberScope private constructor(
    private val debugName: String,
    private val scopes: Array<MemberScope>,
) : MemberScope {
    override fun getVariableNames(): Set<Name> = scopes.flatMapTo(mutableSetOf()) { it.getVariableNames() }

    // Unions the results of all scopes; a single scope is returned as is
    override fun getContributedVariables(name: Name, location: NoLookupLocation): Collection<*> =
        when (scopes.size) {
            0 -> emptyList<Any?>()
            1 -> scopes[0].getContributedVariables(name, location)
            else -> {
                // Starting from null lets concat take the first scope's result without an empty
                // seed; the elvis after the loop covers a null left at the end.
                var result: Collection<*>? = null
                for (scope in scopes) {
                    result = concat(result, scope.getContributedVariables(name, location))
                }
                result ?: emptySet<Any?>()
            }
        }

    override fun getFunctionNames(): Set<Name> = scopes.flatMapTo(mutableSetOf()) { it.getFunctionNames() }

    override fun getContributedFunctions(name: Name, location: NoLookupLocation): Collection<*> =
        when (scopes.size) {
            0 -> emptyList<Any?>()
            1 -> scopes[0].getContributedFunctions(name, location)
            else -> {
                var result: Collection<*>? = null
                for (scope in scopes) {
                    result = concat(result, scope.getContributedFunctions(name, location))
                }
                result ?: emptySet<Any?>()
            }
        }

    override fun getClassifierNames(): Set<Name>? = scopes.asIterable().collectClassifierNames()

    // An expect class is only returned when no other classifier is found
    override fun getContributedClassifier(name: Name, location: NoLookupLocation): ClassifierDescriptor? {
        // Holds the first expect class seen, and later expect classes never replace it. For scopes
        // [A gives expect X, B gives plain X], B's X is returned; for [A gives expect X, B gives
        // null], A's X is returned.
        var result: ClassifierDescriptor? = null
        for (scope in scopes) {
            val descriptor = scope.getContributedClassifier(name, location)
            if (descriptor != null) {
                if (descriptor is ClassDescriptor && descriptor.isExpect) {
                    if (result == null) {
                        result = descriptor
                    }
                } else {
                    // A non-expect result ends the search at once, so scopes after it are not
                    // queried.
                    return descriptor
                }
            }
        }
        return result
    }

    override fun getContributedDescriptors(
        kindFilter: DescriptorKindFilter,
        nameFilter: (Name) -> Boolean,
    ): Collection<*> =
        when (scopes.size) {
            0 -> emptyList<Any?>()
            1 -> scopes[0].getContributedDescriptors(kindFilter, nameFilter)
            else -> {
                var result: Collection<*>? = null
                for (scope in scopes) {
                    result = concat(result, scope.getContributedDescriptors(kindFilter, nameFilter))
                }
                result ?: emptySet<Any?>()
            }
        }

    override fun toString(): String = debugName

    companion object {
        fun createFromScopes(
            debugName: String,
            scopes: Iterable<MemberScope>,
        ): MemberScope {
            val resultList = ScopeList()
            for (scope in scopes) {
                when {
                    // This is an identity check, so only the shared Empty object is skipped.
                    scope === MemberScope.Empty -> continue
                    // Copies the inner scopes instead of nesting the chain, so a chain of (A, B)
                    // plus C becomes one chain of A, B, C.
                    scope is ChainedMemberScope -> resultList.addAll(scope.scopes)
                    else -> resultList.add(scope)
                }
            }
            return createChainedScope(debugName, resultList)
        }

        /**
         * With zero or one scope, debugName is not used: the result is MemberScope.Empty or the
         * single scope itself, unwrapped.
         */
        fun createChainedScope(debugName: String, scopes: List<MemberScope>): MemberScope =
            when (scopes.size) {
                0 -> MemberScope.Empty
                1 -> scopes.single()
                else -> ChainedMemberScope(debugName, scopes.toTypedArray())
            }
    }
}
