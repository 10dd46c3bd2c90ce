package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugProbesKt;

/**
 * Debug probe for a coroutine just made.
 */
public final class CoroutineDebugProbes {
    public static <T> Continuation<T> a(Continuation<T> completion) {
        return DebugProbesKt.probeCoroutineCreated(completion);
    }
}
