/*
 * Hooks Hilt dependency injection into PdfActivity. Construction registers a context-available
 * listener whose callback calls inject. inject retrieves the activity component from
 * componentManager, casts it to the PDF injector and injects this activity cast to PdfActivity,
 * skipping the work if the injected flag is already set. componentManager creates the
 * ActivityComponentManager on first use with double-checked locking, and
 * getDefaultViewModelProviderFactory hands view model creation to Hilt with the inherited factory
 * as fallback.
 */
package nl.melleRa.views.attachment.pdf;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import unnamed.BaseActivity;
import unnamed.PdfActivityInjector;

public abstract class PdfBaseActivity extends BaseActivity implements GeneratedComponentManagerHolder {

    /**
     * Written once under componentLock and read without it; volatile makes that unlocked read see
     * the finished object.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Constructs a PdfBaseActivity.
     */
    PdfBaseActivity() {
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
     * Protected so a subclass can supply its own manager; componentManager calls it at most once
     * per instance.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((PdfActivityInjector) generatedComponent())
                    .injectPdfActivity(
                            UnsafeCasts.<PdfActivity>unsafeCast(this));
        }
    }
}
