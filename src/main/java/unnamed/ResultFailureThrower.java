package unnamed;

import kotlin.ResultKt;

/**
 * Rethrows the exception of a failed result.
 */
public final class ResultFailureThrower {
    public static void b(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
