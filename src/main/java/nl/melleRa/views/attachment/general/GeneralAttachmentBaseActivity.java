package nl.melleRa.views.attachment.general;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import unnamed.BaseActivity;
import unnamed.ComponentHolder;
import unnamed.ComponentManager;
import unnamed.ContextAvailableListener;
import unnamed.DownloadAttachmentActivityInjector;
import unnamed.HiltViewModelFactory;
import unnamed.Preconditions2;

/**
 * Base for DownloadAttachmentActivity. It creates the DI component lazily and injects the activity
 * once a context is available.
 */
public abstract class GeneralAttachmentBaseActivity extends BaseActivity implements ComponentHolder {

    /**
     * Volatile so that the unlocked null check in componentManager() sees a fully constructed
     * manager.
     */
    private volatile ComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Constructs a GeneralAttachmentBaseActivity.
     */
    GeneralAttachmentBaseActivity() {
        super();
        // Registered in the constructor so the listener exists before the context is attached.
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
        // Wraps the default factory so component-provided ViewModels are used, with super's
        // factory as fallback.
        return HiltViewModelFactory.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking guarantees a single manager per activity.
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
            // Set before injecting so later context callbacks skip injection.
            injected = true;
            ((DownloadAttachmentActivityInjector) generatedComponent())
                    .injectDownloadAttachmentActivity(
                            (DownloadAttachmentActivity)
                                    Preconditions2.cast(this));
        }
    }
}
