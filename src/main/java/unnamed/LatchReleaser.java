package unnamed;

import com.google.android.gms.tasks.Continuation;
import java.util.concurrent.CountDownLatch;

/**
 * Continuation that counts the latch down when the task completes.
 */
final class LatchReleaser {
    private LatchReleaser() {
    }

    static Continuation create(CountDownLatch latch) {
        return task -> TaskAwaiter.releaseLatch(latch, task);
    }
}
