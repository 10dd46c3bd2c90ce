package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * Runs a block at once on the caller's thread, the UNDISPATCHED way of CoroutineStart.
 */
public abstract class UndispatchedStarter {
    public static final void startUndispatched(Function2 block, Object receiver, Continuation completion) {
        Object value;
        try {
            value = block.invoke(receiver, completion);
        } catch (Throwable e) {
            completion.resumeWith(kotlin.ResultKt.createFailure(e));
            return;
        }
        if (value != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            completion.resumeWith(value);
        }
    }
}
