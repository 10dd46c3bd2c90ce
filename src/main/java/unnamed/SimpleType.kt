package unnamed

/**
 * A type that is not flexible: its arguments, constructor, attributes, nullability, refinement and
 * member scope.
 */
abstract class SimpleType : BaseSessionBuilder() {
    abstract fun T0(): List<*>

    abstract fun U0(): xa6

    abstract fun V0(): ib6

    abstract fun W0(): Boolean

    abstract fun a1(kotlinTypeRefiner: ka3): BaseSessionBuilder

    abstract fun X0(kotlinTypeRefiner: ka3): SimpleType

    abstract fun w(): MemberScope
}
