/*
 * Supplies the startup screen with its DI component and injects it during onCreate. The
 * constructor registers the listener that calls inject when a context is available, before
 * subclass code in onCreate runs past super. The manager behind generatedComponent is created once
 * and reused. The cast in inject requires the instance to be a StartupActivity.
 */
package nl.melleRa.views.startup;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.BaseActivity;
import unnamed.StartupActivityInjector;

/**
 * Base for StartupActivity. It builds the DI component lazily and injects the activity once a
 * context exists, as the other activities' bases do.
 */
public abstract class StartupBaseActivity extends BaseActivity implements GeneratedComponentManager<Object> {

    /**
     * Null until first needed; volatile so a reader outside the lock sees the finished manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    StartupBaseActivity() {
        super();
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        // The lock is taken only while the manager is unset; the inner check stops a second build.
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
        // The flag is set before the injector call, so a second call does nothing.
        if (!injected) {
            injected = true;
            ((StartupActivityInjector) generatedComponent())
                    .injectStartupActivity(UnsafeCasts.<StartupActivity>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
