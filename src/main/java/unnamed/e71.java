package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugProbesKt;

/**
 * Debug probe for a coroutine just made.
 */
public final class e71 {
    public static <T> Continuation<T> a(Continuation<T> completion) {
        return DebugProbesKt.probeCoroutineCreated(completion);
    }
}
