package nl.melleRa.views.attachment.media;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import unnamed.BaseActivity;
import unnamed.ComponentHolder;
import unnamed.ComponentManager;
import unnamed.ContextAvailableListener;
import unnamed.HiltViewModelFactory;
import unnamed.MediaActivityInjector;
import unnamed.Preconditions2;

/**
 * Base for MediaActivity. It creates the DI component lazily and injects the activity once a
 * context is available.
 */
public abstract class MediaAttachmentBaseActivity extends BaseActivity implements ComponentHolder {

    /**
     * Volatile so the first, unlocked null check sees a complete manager.
     */
    private volatile ComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Constructs a MediaAttachmentBaseActivity.
     */
    MediaAttachmentBaseActivity() {
        super();
        // Registered in the constructor so it precedes context attachment.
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
        // Component-backed ViewModel factory; super's factory handles the rest.
        return HiltViewModelFactory.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking; createComponentManager runs at most once.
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
            // Flag set first, so injection happens only once per instance.
            injected = true;
            ((MediaActivityInjector) generatedComponent())
                    .injectMediaActivity(
                            (MediaActivity)
                                    Preconditions2.cast(this));
        }
    }
}
