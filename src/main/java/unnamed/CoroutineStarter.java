package unnamed;

/**
 * Создаёт сопрограмму для блока с заданным получателем и сразу запускает её
 *
 */
public abstract class CoroutineStarter {
    /**
     * Starts the block at once. Nothing is returned; the block's outcome goes to completion.
     */
    public static final void start(SuspendBlock suspendBlock, Object obj, nv0 completion) {
        vu2.f(suspendBlock, "<this>");
        vu2.f(completion, "completion");
        // Interception is applied before the first resume, so the block starts under completion's
        // interceptor.
        nv0 continuation = CoroutineIntrinsics.intercepted(CoroutineIntrinsics.createCoroutineUnintercepted(suspendBlock, obj, completion));
        r75.a companion = r75.m;
        continuation.i(r75.b(ef6.a));
    }
}
