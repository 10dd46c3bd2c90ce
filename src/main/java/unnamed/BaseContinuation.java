/*
 * Forms one frame of a chain of suspended computations, each frame holding the completion to
 * resume when it finishes. resumeWith runs this frame's invokeSuspend and, unless it suspends,
 * passes its result or thrown failure up the chain; subclasses supply invokeSuspend and may
 * override create and releaseIntercepted.
 */
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;

public abstract class BaseContinuation implements Continuation, CallerFrame, Serializable {
    private final Continuation completion;

    /**
     * The default only checks the completion is non-null and then throws, so frames that must be
     * created anew have to override it.
     */
    public Continuation create(Object obj, Continuation continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    protected abstract Object invokeSuspend(Object obj);

    public BaseContinuation(Continuation continuation) {
        this.completion = continuation;
    }

    /**
     * Yields the completion only when it is also a CallerFrame, otherwise null.
     */
    @Override
    public CallerFrame callerFrame() {
        Continuation continuation = this.completion;
        if (!(continuation instanceof CallerFrame)) {
            continuation = null;
        }
        return (CallerFrame) continuation;
    }

    public final Continuation getCompletion() {
        return this.completion;
    }

    public StackTraceElement getStackTraceElement() {
        return DebugMetadata.getStackTraceElement(this);
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Continuation at ");
        Object stackTraceElement = getStackTraceElement();
        if (stackTraceElement == null) {
            stackTraceElement = getClass().getName();
        }
        sb.append(stackTraceElement);
        return sb.toString();
    }

    /**
     * Walks up the chain in a loop rather than recursing into each completion, so long chains
     * don't deepen the stack. A suspended marker stops at once, a thrown exception becomes a
     * failure result, and the first completion that is not a BaseContinuation receives the final
     * result.
     */
    @Override
    public final void resumeWith(Object obj) {
        Continuation baseContinuation = this;
        while (true) {
            DebugProbesKt.probeCoroutineResumed(baseContinuation);
            BaseContinuation baseContinuation2 = (BaseContinuation) baseContinuation;
            Continuation continuation = baseContinuation2.completion;
            Intrinsics.checkNotNull(continuation);
            try {
                Object invokeSuspend = baseContinuation2.invokeSuspend(obj);
                if (invokeSuspend == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return;
                }
                obj = invokeSuspend;
            } catch (Throwable th) {
                Result.Companion companion2 = Result.Companion;
                obj = ResultKt.createFailure(th);
            }
            baseContinuation2.releaseIntercepted();
            boolean z = continuation instanceof BaseContinuation;
            baseContinuation = continuation;
            if (!z) {
                continuation.resumeWith(obj);
                return;
            }
        }
    }

    protected void releaseIntercepted() {
    }
}
