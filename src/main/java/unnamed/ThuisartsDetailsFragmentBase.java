/*
 * Wires a ThuisartsDetailsFragment into Hilt: on attach, through either overload, it builds a
 * context wrapper and injects once through ThuisartsDetailsFragmentInjector. getContext and the
 * layout inflater expose the wrapper, the view-model factory goes through Hilt, and the component
 * manager behind generatedComponent is created lazily under componentLock.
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

import nl.melleRa.features.content.thuisarts.presentation.details.ThuisartsDetailsFragment;

/**
 * Base class that sets up Hilt injection for {@link ThuisartsDetailsFragment}.
 */
public abstract class ThuisartsDetailsFragmentBase extends ToolbarFragment implements GeneratedComponentManager<Object> {
    /**
     * Wrapper made once from the fragment's own context and reused by getContext and
     * initContextWrapper afterwards.
     */
    private ContextWrapper baseContext;
    /**
     * Set from FragmentGetContextFix when the wrapper is built; true keeps getContext returning
     * the wrapper after the own context is gone.
     */
    private boolean needsContext;
    /**
     * Read without the lock first, so it is volatile to publish the finished manager across
     * threads.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set before the inject call so repeated attaches inject at most once.
     */
    private boolean injected = false;

    private void initContextWrapper() {
        if (baseContext == null) {
            baseContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            needsContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper innerContext = this.baseContext;
        // A fragment reattached to a different activity fails here with IllegalStateException,
        // since the existing wrapper's activity differs.
        Preconditions.checkState(
                innerContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(innerContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    @Override
    public Context getContext() {
        // Returns null only when there is no own context and the fix is on; otherwise returns the
        // wrapper, creating it if needed.
        if (super.getContext() == null && !needsContext) {
            return null;
        }
        initContextWrapper();
        return baseContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with the cloned inflater get the Hilt wrapper as their context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Keeps the default factory as the fallback inside Hilt's.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Gets the component manager which manages the lookup of the component for this instance.
     */
    public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Second check under the lock, so only one manager is created even when threads
                // race past the first check.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    /**
     * Creates a new component manager, which manages the lookup of the component for this instance.
     */
    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    /**
     * Injects this fragment once, on its first attach.
     */
    protected void injectFragment() {
        // The cast below needs this instance to be a ThuisartsDetailsFragment, else it throws
        // ClassCastException.
        if (!injected) {
            injected = true;
            ((ThuisartsDetailsFragmentInjector) generatedComponent()).injectThuisartsDetailsFragment(
                    (ThuisartsDetailsFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
