/*
 * Hooks Hilt dependency injection into AppLinkActivity, the concrete subclass that inject casts
 * this activity to. The constructor registers a context-available listener, so inject runs when
 * the activity first receives a context. inject asks componentManager for the activity component,
 * which is created lazily once per instance, and passes this activity to the component's injection
 * method. The injected flag stops a second context callback from injecting again, and the view
 * model factory override routes view model creation through Hilt.
 */
package nl.melleRa.views.applink;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.AppLinkActivityInjector;

public abstract class AppLinkBaseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

    /**
     * Volatile so that the unlocked null check in componentManager sees a fully built manager once
     * another thread has published it.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Set before the injection call, so a repeat callback skips injection even if the first one
     * threw.
     */
    private boolean injected = false;

    /**
     * Constructs a AppLinkBaseActivity.
     */
    AppLinkBaseActivity() {
        super();
        setupInjection();
    }

    private void setupInjection() {
        // Inject dependencies once the activity has a context.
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
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((AppLinkActivityInjector) generatedComponent())
                    .injectAppLinkActivity(
                            (AppLinkActivity)
                                    UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
