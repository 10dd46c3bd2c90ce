/*
 * Hooks SendAttachmentToConversationService into Hilt. onCreate calls inject before
 * super.onCreate. inject takes the service component from a lazily built, lock-guarded manager,
 * casts it to SendAttachmentToConversationServiceInjector, and injects the concrete subclass once
 * per instance.
 */
package nl.melleRa.features.conversations.services;

import androidx.lifecycle.LifecycleService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.SendAttachmentToConversationServiceInjector;

public abstract class SendAttachmentToConversationServiceBase extends LifecycleService implements GeneratedComponentManager<Object> {
  private volatile ServiceComponentManager component;

  private final Object componentLock = new Object();

  /**
   * Read and written outside any lock, unlike component; set before the injector call so a repeat
   * inject returns at once.
   */
  private boolean injected = false;

  SendAttachmentToConversationServiceBase() {
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  // Lazily created with double-checked locking.
  public final ServiceComponentManager getComponentManager() {
     if (component == null) {
       synchronized (componentLock) {
          if (component == null) {
            component = createComponentManager();
          }
       }
     }
     return component;
  }

  protected ServiceComponentManager createComponentManager() {
    // Invoked at most once per instance, inside the lock; overriding it is how a subclass supplies
    // another manager.
    return new ServiceComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((SendAttachmentToConversationServiceInjector) generatedComponent()).injectSendAttachmentToConversationService(UnsafeCasts.<SendAttachmentToConversationService>unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }
}
