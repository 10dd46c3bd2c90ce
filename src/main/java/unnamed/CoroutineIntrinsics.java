package unnamed;

/**
 * What a suspend call does after its callee returns.
 */
public abstract class CoroutineIntrinsics {
    public static void checkCompletion() {
    }
}
