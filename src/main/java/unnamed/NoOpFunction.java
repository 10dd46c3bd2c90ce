/*
 * Singleton one-argument Kotlin function that ignores its argument: invoke calls the empty consume
 * method and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NoOpFunction extends Lambda implements Function1 {

	public static final NoOpFunction INSTANCE = new NoOpFunction();

	NoOpFunction() {
		super(1);
	}

	public final void consume(Object obj) {
	}

	@Override
	public Object invoke(Object obj) {
		consume(obj);
		return Unit.INSTANCE;
	}
}
