/*
 * Declares one callback that receives the AppApplication instance to inject.
 */
package unnamed;

import nl.melleRa.config.AppApplication;

public interface ApplicationInjector {
  void inject(AppApplication application);
}
