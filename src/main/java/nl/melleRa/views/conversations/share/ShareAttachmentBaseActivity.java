package nl.melleRa.views.conversations.share;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import unnamed.BaseActivity;
import unnamed.ComponentHolder;
import unnamed.ComponentManager;
import unnamed.ContextAvailableListener;
import unnamed.HiltViewModelFactory;
import unnamed.Preconditions2;
import unnamed.ShareAttachmentActivityInjector;

/**
 * Base for ShareAttachmentActivity. It creates the DI component lazily and injects the activity
 * once a context is available.
 */
public abstract class ShareAttachmentBaseActivity extends BaseActivity implements ComponentHolder {

    /**
     * Volatile so the unlocked check in componentManager() sees a finished manager.
     */
    private volatile ComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Constructs a ShareAttachmentBaseActivity.
     */
    ShareAttachmentBaseActivity() {
        super();
        // Registered in the constructor, before any context is attached.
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

    private boolean injected = false;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps super's factory so component-provided ViewModels take precedence.
        return HiltViewModelFactory.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking; only one manager is ever created.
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
        if (!injected) {
            // Set first, so injection runs once even if the callback fires again.
            injected = true;
            ((ShareAttachmentActivityInjector) generatedComponent())
                    .injectShareAttachmentActivity(
                            (ShareAttachmentActivity)
                                    Preconditions2.cast(this));
        }
    }
}
