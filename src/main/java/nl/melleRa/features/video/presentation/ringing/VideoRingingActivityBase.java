/*
 * Hooks VideoRingingActivity into Hilt. Registering a context listener in the constructor makes
 * injection happen once a context is available. injectActivity then takes the activity component
 * from a lazily built manager, casts it to VideoRingingActivityInjector and injects the concrete
 * subclass. The same manager backs generatedComponent and, through it, the Hilt view-model
 * factory.
 */
package nl.melleRa.features.video.presentation.ringing;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.BaseActivity;
import unnamed.VideoRingingActivityInjector;

public abstract class VideoRingingActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile so a manager published under the lock is seen whole by threads that skip the lock.
   */
  private volatile ActivityComponentManager component;

  private final Object componentLock = new Object();

  private boolean injected = false;

  VideoRingingActivityBase() {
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
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
     // Wraps the superclass factory with Hilt's activity factory so view models can be supplied by
     // the activity component.
     return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Lazily created with double-checked locking.
  public final ActivityComponentManager getComponentManager() {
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
    // Runs at most once, inside the synchronized block; overriding it changes which manager backs
    // the component.
    return new ActivityComponentManager(this);
  }

  protected void injectActivity() {
    if (!injected) {
      // Flipped first, so a second call to injectActivity returns without injecting.
      injected = true;
      ((VideoRingingActivityInjector) generatedComponent()).injectVideoRingingActivity((VideoRingingActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
