/*
 * Hooks Hilt dependency injection into ShareAttachmentActivity, which must be the concrete
 * subclass for the cast in inject to succeed. The constructor registers a context-available
 * listener; when the context arrives, inject pulls the activity component from componentManager
 * and injects this activity, once per instance because of the injected flag. componentManager
 * lazily creates its ActivityComponentManager with double-checked locking on componentLock. The
 * view model factory override puts Hilt's factory in front of the inherited one.
 */
package nl.melleRa.views.conversations.share;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.BaseActivity;
import unnamed.ShareAttachmentActivityInjector;

public abstract class ShareAttachmentBaseActivity extends BaseActivity implements GeneratedComponentManagerHolder {

    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Constructs a ShareAttachmentBaseActivity.
     */
    ShareAttachmentBaseActivity() {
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

    /**
     * Set to true before injecting, so a later context callback does nothing even if the first
     * injection threw.
     */
    private boolean injected = false;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory is passed as the fallback for view models Hilt does not provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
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
            ((ShareAttachmentActivityInjector) generatedComponent())
                    .injectShareAttachmentActivity(
                            UnsafeCasts.<ShareAttachmentActivity>unsafeCast(this));
        }
    }
}
