/*
 * Owns the application's dependency-injection component, which the manager builds lazily from this
 * application on first request. onCreate injects the application before running the superclass's
 * onCreate.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import nl.melleRa.config.AppApplication;

/**
 * Holds the application's component: creates it on first use and injects the application in
 * onCreate, before the subclass's own onCreate work.
 */
public abstract class BaseApplication extends Application implements GeneratedComponentManagerHolder {
    private boolean injected = false;

    /**
     * The lambda runs only when the component is first requested, so building this manager creates
     * nothing yet.
     */
    private final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(() -> new AppComponent(BaseApplication.this));

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @CallSuper
    @Override
    public void onCreate() {
        // Injection comes first so fields are ready before any onCreate code that follows.
        hiltInternalInject();
        super.onCreate();
    }

    protected void hiltInternalInject() {
        if (!injected) {
            // Set before injecting, so a repeated call does not inject again.
            injected = true;
            ((ApplicationInjector) generatedComponent()).inject(UnsafeCasts.<AppApplication>unsafeCast(this));
        }
    }
}
