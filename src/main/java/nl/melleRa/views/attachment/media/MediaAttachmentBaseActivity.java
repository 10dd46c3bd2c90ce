/*
 * Hooks Hilt dependency injection into MediaActivity, the concrete subclass that inject casts this
 * activity to. The constructor registers a listener so inject runs once a context is available.
 * inject obtains the activity component through componentManager and passes this activity to the
 * injector, and the injected flag limits that to once per instance. The component manager is
 * created lazily under componentLock, and the view model factory override lets Hilt supply view
 * models before falling back to the inherited factory.
 */
package nl.melleRa.views.attachment.media;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import unnamed.BaseActivity;
import unnamed.MediaActivityInjector;

public abstract class MediaAttachmentBaseActivity extends BaseActivity implements GeneratedComponentManagerHolder {

    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Constructs a MediaAttachmentBaseActivity.
     */
    MediaAttachmentBaseActivity() {
        super();
        // Registered in the constructor so the listener is present before the activity receives
        // its context and calls it.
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

    private boolean injected = false;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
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

    /**
     * Runs from the context callback; the injected check makes later calls no-ops.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((MediaActivityInjector) generatedComponent())
                    .injectMediaActivity(
                            UnsafeCasts.<MediaActivity>unsafeCast(this));
        }
    }
}
