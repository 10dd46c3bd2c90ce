package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Factory used to provide java executors. */
abstract class ExecutorFactory {
  /** Creates a new wrapped single-threaded executor. */
  static Executor createExecutor() {
    // Each call makes its own single thread, so tasks on one executor run one at a time in
    // submission order.
    return new ExecutorWrapper(Executors.newSingleThreadExecutor());
  }
}
