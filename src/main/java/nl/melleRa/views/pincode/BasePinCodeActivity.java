/*
 * Gives the reset-PIN screen its DI component, injects it once its context exists and sets up
 * optional up navigation. The constructor's listener runs inject at the start of onCreate. inject
 * asks generatedComponent, which builds the component manager on first use. In onCreate the up
 * arrow follows shouldShowBackButton, and pressing it closes the screen.
 */
package nl.melleRa.views.pincode;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.BaseActivity;
import unnamed.ResetPinCodeActivityInjector;

/**
 * Base for the PIN screens opened over another (ResetPinCodeActivity): an up button when the screen
 * asks for one. It builds the DI component lazily and injects the activity once a
 * context exists, as the other activities' bases do.
 */
public abstract class BasePinCodeActivity extends BaseActivity implements GeneratedComponentManagerHolder {

    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    BasePinCodeActivity() {
        super();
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
        // The manager is created once per activity under componentLock; later calls return it
        // without locking.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    protected void inject() {
        if (!injected) {
            // Set before the injector call. The cast holds only for a ResetPinCodeActivity
            // instance, and another subclass fails here with ClassCastException.
            injected = true;
            ((ResetPinCodeActivityInjector) generatedComponent())
                    .injectResetPinCodeActivity(UnsafeCasts.<ResetPinCodeActivity>unsafeCast(this));
        }
    }

    public boolean shouldShowBackButton() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Themes without an action bar give null here, so the call is skipped.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(shouldShowBackButton());
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Finishes directly instead of going through the back dispatcher, so back callbacks do not
        // see up presses.
        finish();
        return true;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
