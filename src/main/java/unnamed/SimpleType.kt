package unnamed

/**
 * A type that is not flexible: its arguments, constructor, attributes, nullability, refinement and
 * member scope.
 */
abstract class SimpleType : BaseSessionBuilder() {
    abstract fun T0(): List<*>

    abstract fun U0(): TypeConstructor

    abstract fun V0(): TypeAttributes

    abstract fun W0(): Boolean

    abstract fun a1(kotlinTypeRefiner: KotlinTypeRefiner): BaseSessionBuilder

    abstract fun X0(kotlinTypeRefiner: KotlinTypeRefiner): SimpleType

    abstract fun w(): MemberScope
}
