package unnamed

/**
 * A scope that stands for another: i is the scope behind it, h the first one behind all wrappers.
 */
abstract class e1 {
    abstract fun i(): MemberScope

    fun h(): MemberScope = i().let { if (it is e1) it.h() else it }
}
