/*
 * Lookup of a scope's members by Name. It offers name sets for variables, functions and
 * classifiers, per-name queries that take a NoLookupLocation, and a filtered query over all
 * descriptors. Empty answers each query with an empty set, an empty list or null.
 */
package unnamed

/**
 * The members declared in a scope: variables, functions and classifiers by name.
 */
interface MemberScope {
    fun getVariableNames(): Set<Name>

    fun getContributedVariables(name: Name, location: NoLookupLocation): Collection<*>

    fun getFunctionNames(): Set<Name>

    fun getContributedFunctions(name: Name, location: NoLookupLocation): Collection<*>

    /**
     * Unlike the other name sets, this one may be null; Empty returns an empty set instead.
     */
    fun getClassifierNames(): Set<Name>?

    fun getContributedClassifier(name: Name, location: NoLookupLocation): ClassifierDescriptor?

    fun getContributedDescriptors(kindFilter: DescriptorKindFilter, nameFilter: (Name) -> Boolean): Collection<*>

    /** The scope with no members. */
    object Empty : MemberScope {
        override fun getVariableNames(): Set<Name> = emptySet()

        override fun getContributedVariables(name: Name, location: NoLookupLocation): Collection<*> = emptyList<Any?>()

        override fun getFunctionNames(): Set<Name> = emptySet()

        override fun getContributedFunctions(name: Name, location: NoLookupLocation): Collection<*> = emptyList<Any?>()

        override fun getClassifierNames(): Set<Name> = emptySet()

        override fun getContributedClassifier(name: Name, location: NoLookupLocation): ClassifierDescriptor? = null

        override fun getContributedDescriptors(kindFilter: DescriptorKindFilter, nameFilter: (Name) -> Boolean): Collection<*> = emptyList<Any?>()
    }
}
