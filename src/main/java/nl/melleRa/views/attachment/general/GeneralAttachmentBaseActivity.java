/*
 * Hooks Hilt dependency injection into DownloadAttachmentActivity, which inject assumes is the
 * concrete subclass; any other subclass would fail the cast. A context-available listener
 * registered in the constructor triggers inject, which fetches the activity component from
 * componentManager and hands it this activity, at most once because of the injected flag.
 * componentManager builds its ActivityComponentManager lazily with double-checked locking.
 * getDefaultViewModelProviderFactory wraps the inherited factory so view models come from Hilt's
 * activity factory.
 */
package nl.melleRa.views.attachment.general;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import unnamed.BaseActivity;
import unnamed.DownloadAttachmentActivityInjector;

public abstract class GeneralAttachmentBaseActivity extends BaseActivity implements GeneratedComponentManagerHolder {

    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Constructs a GeneralAttachmentBaseActivity.
     */
    GeneralAttachmentBaseActivity() {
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

    private boolean injected = false;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The first null check avoids locking once the manager exists; the second, inside the lock,
     * stops two threads that both saw null from creating two managers.
     */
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

    /**
     * Reached only through componentManager, so it runs once per activity instance.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((DownloadAttachmentActivityInjector) generatedComponent())
                    .injectDownloadAttachmentActivity(
                            UnsafeCasts.<DownloadAttachmentActivity>unsafeCast(this));
        }
    }
}
