/*
 * Singleton three-argument Kotlin function that discards its arguments, passing them to an empty
 * consume method and returning Unit; the constructor gives Lambda arity 3.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

final class NoOpTriFunction extends Lambda implements Function3 {

	public static final NoOpTriFunction INSTANCE = new NoOpTriFunction();

	NoOpTriFunction() {
		super(3);
	}

	public final void consume(Object arg1, Object arg2, Object arg3) {
	}

	@Override
	public Object invoke(Object arg1, Object arg2, Object arg3) {
		consume(arg1, arg2, arg3);
		return Unit.INSTANCE;
	}
}
