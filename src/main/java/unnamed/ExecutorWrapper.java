/*
 * Adapts an ExecutorService to the plain Executor interface by handing each task straight to it,
 * with no queueing of its own.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * Runs tasks on the wrapped executor service.
 */
final class ExecutorWrapper implements Executor {
    private final ExecutorService executorService;

    ExecutorWrapper(ExecutorService executorService) {
        this.executorService = executorService;
    }

    @Override
    public void execute(Runnable command) {
        executorService.execute(command);
    }
}
