/*
 * Base fragment that connects its subclass to Hilt. On attach it wraps the host context in a
 * component-aware ContextWrapper and injects the fragment once. getContext, the layout inflater
 * and the default ViewModel factory are all routed through Hilt's fragment helpers. The
 * FragmentComponentManager is built lazily on first use and is shared by generatedComponent and
 * inject, so both read from the same component.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import nl.melleRa.features.content.pharmacy.presentation.PharmacyDetailsFragment;

public abstract class BaseHiltFragment extends ToolbarFragment implements GeneratedComponentManager<Object> {

    /**
     * Created at most once, from the framework context, by the first initContextWrapper call;
     * getContext hands out this wrapper instead of the raw context.
     */
    private ContextWrapper contextWrapper;

    /**
     * Captured together with the wrapper; when true, getContext keeps returning the wrapper even
     * after the framework context has become null.
     */
    private boolean hasFallbackContext;

    // Do not use except from getComponentManager() to allow overriding.
    private volatile FragmentComponentManager componentManager;

    /**
     * Guards lazy creation in getComponentManager; together with the volatile field it makes
     * concurrent first calls build exactly one manager.
     */
    private final Object componentLock = new Object();

    /**
     * Stays true for the life of this instance, so a second onAttach does not inject again.
     */
    private boolean injected = false;

    private void initContextWrapper() {

        // The null check makes this idempotent, so onAttach and getContext can both call it and
        // the first call wins.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasFallbackContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A fragment reattached to a different activity would keep a wrapper bound to the old one,
        // so this fails before injecting against a stale context.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public Context getContext() {
        // With the fix enabled, a detached fragment reports no context, matching the framework
        // behaviour.
        if (super.getContext() == null && !hasFallbackContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so views inflated for this fragment also get a Hilt-aware context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is layered over the framework default, which stays as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager getComponentManager() {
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
     * Creates the ComponentManager that holds the component for this fragment.
     * This will only be called once when {@link #getComponentManager()} is called
     * the first time within this fragment. Subclasses can override this method if they need to
     * customize the creation of ComponentManager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Hilt injects this fragment when onAttach is called.
     */
    protected void inject() {
        // The component must be a PharmacyDetailsComponent and this instance a
        // PharmacyDetailsFragment; for any other subclass the casts throw ClassCastException.
        if (!injected) {
            // The flag is set before the injection call, so a repeated or re-entrant call skips
            // injection.
            injected = true;
            ((PharmacyDetailsComponent) generatedComponent()).injectPharmacyDetailsFragment((PharmacyDetailsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

}
