/*
 * Gives the login screen its DI component and fills its fields from it once. The constructor hooks
 * inject to the context-available event, which ComponentActivity raises at the start of onCreate.
 * Injected members therefore exist once the subclass's super.onCreate returns. generatedComponent
 * and inject both go through componentManager, which creates the manager on first use and hands
 * back the same one afterwards.
 */
package nl.melleRa.views.login;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.BaseActivity;
import unnamed.LoginActivityInjector;

/**
 * Base for LoginActivity. It builds the DI component lazily and injects the activity once a
 * context exists, as the other activities' bases do.
 */
public abstract class LoginBaseActivity extends BaseActivity implements GeneratedComponentManagerHolder {

    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    LoginBaseActivity() {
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

    /**
     * The volatile read outside the lock keeps later calls cheap; the locked recheck keeps two
     * first callers from building two managers.
     */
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
            // Flag first, then inject, so any later call returns at once.
            injected = true;
            ((LoginActivityInjector) generatedComponent())
                    .injectLoginActivity(UnsafeCasts.<LoginActivity>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The view-model factory wraps super's default one and keeps it as the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
