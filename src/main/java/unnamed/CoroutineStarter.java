/*
 * Starts a suspend block with a receiver. It creates an unintercepted coroutine, wraps it with the
 * interceptor from the completion's context, and resumes it once so the block begins running.
 */
package unnamed;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Создаёт сопрограмму для блока с заданным получателем и сразу запускает её
 *
 */
public abstract class CoroutineStarter {
    public static final void start(Function2 suspendBlock, Object obj, Continuation completion) {
        Intrinsics.checkNotNullParameter(suspendBlock, "<this>");
        Intrinsics.checkNotNullParameter(completion, "completion");
        Continuation continuation = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(suspendBlock, obj, completion));
        Result.Companion companion = Result.Companion;
        // Resuming with Unit starts the body, and its result or exception is delivered to
        // completion, not returned to this caller.
        continuation.resumeWith(Unit.INSTANCE);
    }
}
