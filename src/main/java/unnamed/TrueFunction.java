/*
 * Singleton one-argument Kotlin function that ignores its input and always returns Boolean true.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class TrueFunction extends Lambda implements Function1 {

	public static final TrueFunction INSTANCE = new TrueFunction();

	TrueFunction() {
		super(1);
	}

	@Override
	public final Boolean invoke(Object obj) {
		return true;
	}
}
