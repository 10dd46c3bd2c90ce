package unnamed

/**
 * A scope that stands for another: i is the scope behind it, h the first one behind all wrappers.
 */
abstract class AbstractScopeAdapter {
    abstract fun i(): MemberScope

    fun h(): MemberScope = i().let { if (it is AbstractScopeAdapter) it.h() else it }
}
