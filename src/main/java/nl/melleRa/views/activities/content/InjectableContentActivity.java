package nl.melleRa.views.activities.content;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import unnamed.ActivityInjectionManager;
import unnamed.BaseActivity;
import unnamed.ComponentHolder;
import unnamed.ContextAvailableListener;
import unnamed.ImageViewActivityInjector;
import unnamed.Preconditions2;
import unnamed.ViewModelFactories;

public abstract class InjectableContentActivity extends BaseActivity implements ComponentHolder {

    private volatile ActivityInjectionManager component;
    private final Object lock = new Object();
    private boolean injected = false;

    InjectableContentActivity() {
        // Injection happens when the context-available callback fires, not in this constructor.
        setupInjector();
    }

    // Injects as soon as a context is available.
    private void setupInjector() {
        addOnContextAvailableListener(new ContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                InjectableContentActivity.this.inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponent().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass's default factory rather than replacing it.
        return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityInjectionManager getComponent() {
        // Double-checked locking. The volatile field lets the unsynchronized read see a fully
        // built manager, and the lock ensures creation happens once.
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    protected ActivityInjectionManager createComponent() {
        return new ActivityInjectionManager(this);
    }

    protected void inject() {
        if (!injected) {
            // Set before injecting, so later context-available callbacks do nothing.
            injected = true;
            ((ImageViewActivityInjector) generatedComponent()).injectImageViewActivity((ImageViewActivity) Preconditions2.unsafeCast(this));
        }
    }
}
