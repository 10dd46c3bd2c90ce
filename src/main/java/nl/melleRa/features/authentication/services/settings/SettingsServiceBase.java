/*
 * Hilt base for SendSettingsItemService: component() lazily creates one ServiceComponentManager,
 * generatedComponent reads the component from it, and inject casts that component to
 * SettingsServiceInjector to fill the service's fields.
 */
package nl.melleRa.features.authentication.services.settings;

import androidx.lifecycle.LifecycleService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.SettingsServiceInjector;

/**
 * Base class of {@link SendSettingsItemService} that injects the service when it is created.
 */
public abstract class SettingsServiceBase extends LifecycleService implements GeneratedComponentManager<Object> {
  private final Object componentLock = new Object();

  /**
   * Volatile so that the double-checked lock in component publishes a fully built manager to other
   * threads.
   */
  private volatile ServiceComponentManager componentManager;

  private boolean injected = false;

  SettingsServiceBase() {}

  @Override
  public final Object generatedComponent() {
    return component().generatedComponent();
  }

  public final ServiceComponentManager component() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  protected void inject() {
    // The flag makes repeated calls, including calls from subclasses, inject only once.
    if (!injected) {
      injected = true;
      ((SettingsServiceInjector) generatedComponent()).injectSendSettingsItemService(UnsafeCasts.<SendSettingsItemService>unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate so that injected fields are set before LifecycleService
    // dispatches its create event to observers.
    inject();
    super.onCreate();
  }
}
