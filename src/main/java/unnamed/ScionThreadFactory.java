/*
 * Thread factory that builds threads with the default executor factory and gives each one the same
 * fixed name.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

final class ScionThreadFactory implements ThreadFactory {

  private final ThreadFactory delegate = Executors.defaultThreadFactory();

  ScionThreadFactory(FrontendApi api) {}

  public final Thread newThread(Runnable runnable) {
    Thread thread = delegate.newThread(runnable);
    thread.setName("ScionFrontendApi");
    return thread;
  }

}
