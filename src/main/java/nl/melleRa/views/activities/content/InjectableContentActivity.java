/*
 * Activity base class that Hilt injects once a context becomes available. The constructor
 * registers a listener that calls inject(). inject() asks the generated component to inject this
 * activity as an ImageViewActivity. The component comes from an ActivityComponentManager that is
 * created lazily under a lock. The default view-model factory is also passed through Hilt's
 * activity factory.
 */
package nl.melleRa.views.activities.content;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import unnamed.BaseActivity;
import unnamed.ImageViewActivityInjector;

public abstract class InjectableContentActivity extends BaseActivity implements GeneratedComponentManagerHolder {

    /**
     * Volatile so that a thread which skips the lock in componentManager still sees a fully built
     * manager.
     */
    private volatile ActivityComponentManager component;
    private final Object lock = new Object();
    private boolean injected = false;

    InjectableContentActivity() {
        setupInjector();
    }

    // Injects as soon as a context is available.
    private void setupInjector() {
        // Registered during construction so the listener is in place before the context becomes
        // available. Injection therefore happens at that point, not in the constructor.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                InjectableContentActivity.this.inject();
            }
        });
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
        // The outer check avoids locking once the manager exists. The inner check stops two
        // threads that both saw null from each creating a manager.
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    protected ActivityComponentManager createComponent() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        // The flag stops a repeated context callback from injecting again. The cast succeeds only
        // when this object is an ImageViewActivity.
        if (!injected) {
            injected = true;
            ((ImageViewActivityInjector) generatedComponent()).injectImageViewActivity(UnsafeCasts.<ImageViewActivity>unsafeCast(this));
        }
    }
}
