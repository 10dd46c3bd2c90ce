/*
 * A shared two-argument Kotlin function object that ignores its arguments; callers pass INSTANCE
 * wherever a Function2 is needed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Arity-2 no-op: consume does nothing, and invoke returns Unit.INSTANCE.
 */
final class NoOpBiFunction extends Lambda implements Function2 {
	public static final NoOpBiFunction INSTANCE = new NoOpBiFunction();

	NoOpBiFunction() {
		// Lambda reports 2 as its arity.
		super(2);
	}

	public final void consume(Object arg1, Object arg2) {
	}

	@Override
	public Object invoke(Object arg1, Object arg2) {
		consume(arg1, arg2);
		return Unit.INSTANCE;
	}
}
