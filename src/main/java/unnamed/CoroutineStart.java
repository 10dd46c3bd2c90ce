/*
 * Lists the start modes for a coroutine block. dispatch picks the starter for each mode, and
 * isLazy lets callers detect the one mode that dispatch leaves unstarted.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public enum CoroutineStart {

    DEFAULT,

    LAZY,

    ATOMIC,

    UNDISPATCHED;

    /**
     * Starts the block with the given receiver and completion according to this start mode;
     * LAZY starts nothing.
     */
    public final void dispatch(Function2 block, Object receiver, Continuation completion) {
        switch (this) {
            case DEFAULT:
                CancellableStarter.startCancellable(block, receiver, completion, null, 4, null);
                break;
            case ATOMIC:
                CoroutineStarter.start(block, receiver, completion);
                break;
            case UNDISPATCHED:
                UndispatchedStarter.startUndispatched(block, receiver, completion);
                break;
            case LAZY:
                break;
            default:
                // No constant reaches this branch, because each of the four has its own case.
                throw new NoWhenBranchMatchedException();
        }
    }

    public final boolean isLazy() {
        return this == LAZY;
    }
}
