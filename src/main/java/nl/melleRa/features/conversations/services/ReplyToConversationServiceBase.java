package nl.melleRa.features.conversations.services;

import unnamed.ComponentHolder;
import unnamed.GeneratedServiceBase;
import unnamed.Preconditions2;
import unnamed.ReplyToConversationServiceInjector;
import unnamed.ServiceComponentManager;

public abstract class ReplyToConversationServiceBase extends GeneratedServiceBase implements ComponentHolder {
  private volatile ServiceComponentManager component;

  private final Object componentLock = new Object();

  private boolean injected = false;

  ReplyToConversationServiceBase() {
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

  /**
   * getComponentManager calls this at most once per instance.
   */
  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Set first, so repeat calls are no-ops and a failed injection is not retried.
      injected = true;
      ((ReplyToConversationServiceInjector) generatedComponent()).injectReplyToConversationService((ReplyToConversationService) Preconditions2.checkNotNull(this));
    }
  }

  @Override
  public void onCreate() {
    // Injects before super.onCreate() runs, so fields are already set for anything it triggers.
    inject();
    super.onCreate();
  }
}
