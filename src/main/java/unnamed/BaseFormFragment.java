/*
 * Links the activation confirm-mail screen to its dependency-injection component, and declares the
 * hooks that screen supplies (its step, live region, loading state, resend confirmation,
 * keyboard). The component manager is created lazily, once. onAttach wraps the host context and
 * injects the fragment. getContext and the inflater hand out that wrapper. Arguments lose their
 * token once handled, and nothing is marked as pending across recreation.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import nl.melleRa.views.appactivation.confirmmail.AppActivationConfirmMailFragment;

/**
 * Hilt base of AppActivationConfirmMailFragment: gives it the component's context and injects it once, on its first attach.
 */
public abstract class BaseFormFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    public abstract LoginStep getScreen();

    public abstract void makeLiveRegion();

    /** Shows or hides the link that asks for a new code. */
    public abstract void setLoading(boolean isLoading);

    public abstract void showResendConfirmation();

    public abstract void hideKeyboard();

    /** The mail's code came with the arguments; once confirmed, it is not offered again. */
    public void handleArguments(Bundle arguments) {
        if (arguments != null) {
            // Removing the token means a recreated fragment reading the same arguments finds no
            // code to confirm again; null arguments are ignored.
            arguments.remove("token");
        }
    }

    /** Nothing is pending across a recreation: a code filled in stays in its field, which keeps its text. */
    public boolean shouldShowConfirmation() {
        return false;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked read see a fully built manager,
     * and the lock stops two threads from creating one each.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once with the wrapper, so later getContext calls reuse both without asking
            // again.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // After detach the base context is null. Unless the fix is disabled, null is returned
        // instead of the wrapper made at the earlier attach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a component wrapper, so inflated views can reach the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models with injected constructors can be created for
        // this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // Set before the inject call, so another onAttach on the same instance does not inject
            // twice.
            injected = true;
            ((ActivationStepInjector) generatedComponent()).injectConfirmMailFragment(UnsafeCasts.<AppActivationConfirmMailFragment>unsafeCast(this));
        }
    }
}
