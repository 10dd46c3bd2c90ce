package nl.melleRa.views.applink;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import unnamed.AppLinkActivityInjector;
import unnamed.ComponentHolder;
import unnamed.ComponentManager;
import unnamed.ContextAvailableListener;
import unnamed.HiltViewModelFactory;
import unnamed.Preconditions2;

/**
 * Base for AppLinkActivity. It builds the DI component lazily and injects the activity once a
 * context exists.
 */
public abstract class AppLinkBaseActivity extends AppCompatActivity implements ComponentHolder {

    /**
     * Volatile so that a thread skipping the lock still sees a fully built manager.
     */
    private volatile ComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * Constructs a AppLinkBaseActivity.
     */
    AppLinkBaseActivity() {
        super();
        // Registered in the constructor so the listener is in place before the context becomes
        // available.
        setupInjection();
    }

    private void setupInjection() {
        // Inject dependencies once the activity has a context.
        addOnContextAvailableListener(
                new ContextAvailableListener() {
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
     * Double-checked locking: at most one manager is created, even under concurrent first calls.
     */
    public final ComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    protected void inject() {
        // The flag is set before injecting, so a repeated or reentrant callback does not inject
        // twice.
        if (!injected) {
            injected = true;
            ((AppLinkActivityInjector) generatedComponent())
                    .injectAppLinkActivity(
                            (AppLinkActivity)
                                    Preconditions2.cast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory; ViewModels the component cannot supply fall back to it.
        return HiltViewModelFactory.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
