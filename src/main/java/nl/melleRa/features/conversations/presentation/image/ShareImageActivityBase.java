/*
 * Hooks ShareImageActivity into Hilt. The constructor registers a context listener; when it fires,
 * injectActivity casts the generated activity component to its injector and injects the activity
 * as its concrete subclass. The component manager is built on first use and shared by
 * generatedComponent and the view-model factory. The injected flag keeps injection to a single
 * pass per instance.
 */
package nl.melleRa.features.conversations.presentation.image;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.BaseActivity;
import unnamed.ShareImageActivityInjector;

public abstract class ShareImageActivityBase extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a thread passing the unlocked null check sees a fully built manager.
   */
  private volatile ActivityComponentManager component;

  private final Object componentLock = new Object();

  private boolean injected = false;

  ShareImageActivityBase() {
    addInjectionListener();
  }

  // Injection runs as soon as the activity has a context.
  private void addInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
     // Hands the superclass factory to Hilt's activity factory, which wraps it so view models can
     // come from the activity component.
     return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Lazily created with double-checked locking.
  public final ActivityComponentManager componentManager() {
     if (component == null) {
       synchronized (componentLock) {
          if (component == null) {
            component = createComponentManager();
          }
       }
     }
     return component;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectActivity() {
    if (!injected) {
      // Set before injecting, so a repeated call does nothing.
      injected = true;
      ((ShareImageActivityInjector) generatedComponent()).injectShareImageActivity(UnsafeCasts.<ShareImageActivity>unsafeCast(this));
    }
  }
}
