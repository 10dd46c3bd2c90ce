/*
 * Singleton one-argument Kotlin function that ignores its input and always returns null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NullFunction extends Lambda implements Function1 {

	public static final NullFunction INSTANCE = new NullFunction();

	NullFunction() {
		super(1);
	}

	@Override
	public final Void invoke(Object obj) {
		return null;
	}
}
