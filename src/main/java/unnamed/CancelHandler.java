package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Runs when a coroutine is cancelled, with the cause.
 */
public abstract class CancelHandler implements Function1 {
    public abstract void invoke(Throwable cause);
}
