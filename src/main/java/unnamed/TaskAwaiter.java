/*
 * Helpers over Play Services tasks. await blocks the caller until a task finishes, with a
 * four-second cap on the main thread, then turns the outcome into a result or an exception.
 * callAsync runs a task-producing callable on an executor and mirrors that task's outcome into a
 * new one. whenAny completes with whichever of two tasks finishes first.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.ExecutorUtils;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class TaskAwaiter {

    /**
     * A shared thread runs the latch-release continuation, so a blocked main thread does not have
     * to release its own wait.
     */
    private static final ExecutorService CONTINUATION_EXECUTOR =
        ExecutorUtils.buildSingleThreadExecutorService("awaitEvenIfOnMainThread task continuation executor");

    public static Object await(Task task)
        throws InterruptedException, TimeoutException {
        CountDownLatch latch = new CountDownLatch(1);

        task.continueWith(CONTINUATION_EXECUTOR, LatchReleaser.create(latch));

        if (Looper.getMainLooper() == Looper.myLooper()) {
            // On the main thread, wait at most four seconds for the task to complete
            latch.await(4, TimeUnit.SECONDS);
        } else {
            // Off the main thread there is no time limit.
            latch.await();
        }

        // Checks run in order: success returns the result, cancellation and failure throw, and a
        // task still incomplete after a timed wait becomes a TimeoutException.
        if (task.isSuccessful()) {
            return task.getResult();
        } else if (task.isCanceled()) {
            throw new CancellationException("Task is already canceled");
        } else if (task.isComplete()) {
            // The task's exception becomes the cause.
            throw new IllegalStateException(task.getException());
        } else {
            throw new TimeoutException();
        }
    }

    public static Task callAsync(
        Executor executor,
        Callable callable) {
        // Its task is returned at once and completes only when the callable's task does.
        TaskCompletionSource source = new TaskCompletionSource();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Task task = (Task) callable.call();
                    // With no executor given, the Tasks API runs this continuation on the main
                    // thread.
                    task.continueWith(new Continuation() {
                        @Override
                        public Void then(Task completed) {
                            if (completed.isSuccessful()) {
                                source.setResult(completed.getResult());
                            } else {
                                source.setException(completed.getException());
                            }
                            return null;
                        }
                    });
                } catch (Exception e) {
                    // Catches a throwing callable, including a result that cannot be cast to Task.
                    source.setException(e);
                }
            }
        });
        return source.getTask();
    }

    /**
     * Only counts the latch down; the null return satisfies the continuation's result type.
     */
    static Object releaseLatch(CountDownLatch latch, Task task) {
        latch.countDown();
        return null;
    }

    public static Task whenAny(
        Task first,
        Task second) {
        TaskCompletionSource source = new TaskCompletionSource();
        Continuation listener = new Continuation() {
            @Override
            public Void then(Task completed) {
                if (completed.isSuccessful()) {
                    // The try variants let the first completion win; the second is ignored because
                    // the source is already set.
                    source.trySetResult(completed.getResult());
                } else {
                    source.trySetException(completed.getException());
                }
                return null;
            }
        };
        first.continueWith(listener);
        second.continueWith(listener);
        return source.getTask();
    }
}
