/*
 * Base for the camera media type screen; it fills the screen's fields from the DI component and
 * sets up its action bar. Injection runs from a context-available listener registered in the
 * constructor, before the subclass's onCreate continues past super. The component manager is
 * created on first request and then reused. Subclasses supply getScreenTitle, which also serves as
 * the screen name, and may turn on the up arrow, which then acts like the back key.
 */
package nl.melleRa.views.picker;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.BaseActivity;
import unnamed.CameraMediaTypeActivityInjector;

/**
 * Base for CameraMediaTypeActivity. It creates the DI component lazily and injects the activity
 * once a context is available; the screen's title is its tracked name.
 */
public abstract class BaseCaptureActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  BaseCaptureActivity() {
    // There is no explicit super call here; Java calls BaseActivity's no-argument constructor
    // implicitly before this line.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public abstract String getScreenTitle();

  @Override
  public String getScreenName() {
    return getScreenTitle();
  }

  /** Whether the action bar, where the theme has one, shows the up arrow. */
  public boolean showsBackNavigation() {
    return false;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The action bar is null when the theme has none, and the up arrow then is simply not shown.
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(showsBackNavigation());
    }
  }

  @Override
  public boolean onSupportNavigateUp() {
    // Sent through the back dispatcher, so any registered back callbacks handle up as they would a
    // back press; true marks the event handled.
    getOnBackPressedDispatcher().onBackPressed();
    return true;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((CameraMediaTypeActivityInjector) generatedComponent())
          .injectCameraMediaTypeActivity(UnsafeCasts.<CameraMediaTypeActivity>unsafeCast(this));
    }
  }
}
