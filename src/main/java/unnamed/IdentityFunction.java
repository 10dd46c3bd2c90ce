/*
 * Singleton one-argument Kotlin function that returns its argument unchanged; the constructor
 * gives Lambda arity 1.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class IdentityFunction extends Lambda implements Function1 {

	public static final IdentityFunction INSTANCE = new IdentityFunction();

	IdentityFunction() {
		super(1);
	}

	@Override
	public final Object invoke(Object obj) {
		return obj;
	}
}
