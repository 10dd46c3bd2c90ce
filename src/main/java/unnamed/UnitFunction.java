package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Arity-1 no-op: consume does nothing, and invoke returns Unit.INSTANCE.
 */
final class UnitFunction extends Lambda implements Function1 {

	public static final UnitFunction INSTANCE = new UnitFunction();

	UnitFunction() {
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
