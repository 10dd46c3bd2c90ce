/*
 * Forwards T0, U0, V0, W0 and w to the type e1 returns; refining with a1 or X0 refines that type
 * and passes the result to g1 to make a new wrapper.
 */
package unnamed

abstract class DelegatingSimpleType : SimpleType() {

    protected abstract fun e1(): SimpleType

    abstract fun g1(delegate: SimpleType): DelegatingSimpleType

    override fun T0(): List<*> = e1().T0()

    override fun U0(): TypeConstructor = e1().U0()

    override fun V0(): TypeAttributes = e1().V0()

    override fun W0(): Boolean = e1().W0()

    override fun a1(kotlinTypeRefiner: KotlinTypeRefiner): BaseSessionBuilder = X0(kotlinTypeRefiner)

    /**
     * a1 routes here, so both refining calls give the same result.
     */
    override fun X0(kotlinTypeRefiner: KotlinTypeRefiner): SimpleType = g1(kotlinTypeRefiner.h_3(e1()) as SimpleType)

    override fun w(): MemberScope = e1().w()
}
