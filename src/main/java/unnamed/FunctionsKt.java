/*
 * Holds shared singleton Kotlin function objects, each taken from a lambda class's INSTANCE, so
 * callers reuse one object rather than allocate a new lambda. Only the true-returning function and
 * the three-argument no-op have getters.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Shared instances of simple functions.
 */
public abstract class FunctionsKt {

	private static final Function1 identity = IdentityFunction.INSTANCE;
	private static final Function1 trueFunction = TrueFunction.INSTANCE;
	private static final Function1 nullFunction = NullFunction.INSTANCE;
	private static final Function1 noOpFunction = NoOpFunction.INSTANCE;
	private static final Function2 suspIdentity = NoOpBiFunction.INSTANCE;
	private static final Function3 noOp3 = NoOpTriFunction.INSTANCE;

	public static final Function1 getTrueFunction() {
		return trueFunction;
	}

	public static final Function3 getNoOp3Function() {
		return noOp3;
	}
}
