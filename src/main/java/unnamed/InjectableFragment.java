/*
 * Hilt-style base fragment that creates its dependency component lazily and injects itself, cast
 * to ServiceAndContactFragment, on first attach. Both onAttach overloads set up a wrapped context
 * before injecting. getContext and onGetLayoutInflater hand out that wrapper, so code and views
 * see the component-aware context. The default view-model factory goes through Hilt's fragment
 * factory. One component manager, created under a lock, serves both generatedComponent and inject.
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

import nl.melleRa.views.serviceandcontact.ServiceAndContactFragment;

public abstract class InjectableFragment extends BaseFragment
    implements GeneratedComponentManager<Object> {
    /**
     * Wrapper around the host context from FragmentComponentManager; it stays null until the first
     * attach or getContext call.
     */
    private ContextWrapper baseContext;
    /**
     * Holds the result of isFragmentGetContextFixDisabled, read when the wrapper is created;
     * getContext consults it when the superclass context is null.
     */
    private boolean contextCreated;
    private final Object componentManagerLock = new Object();
    /**
     * volatile so the double-checked read in getComponentManager sees a fully built manager.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    /**
     * Both onAttach overloads call inject, so this flag keeps injection to a single run.
     */
    private boolean injected = false;

    private void initializeContext() {
        // Runs once; later calls keep the first wrapper.
        if (baseContext == null) {
            baseContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapperContext = baseContext;
        // Reattaching to a different activity fails this check, because the existing wrapper still
        // resolves to the first activity.
        Preconditions.checkState(
            wrapperContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapperContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Returns null only while the superclass has no context and the stored flag is false;
        // otherwise it ensures the wrapper exists and returns it.
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        initializeContext();
        return baseContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(
            savedInstanceState);
        // Cloning the inflater with the wrapper gives inflated views a context tied to this
        // fragment's component.
        return superLayoutInflater.cloneInContext(
            dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(
                superLayoutInflater,
                this));
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is built around the superclass factory.
        return DefaultViewModelFactories.getFragmentFactory(
            this,
            super.getDefaultViewModelProviderFactory());
    }

    // Lazily creates the component manager, guarded by double-checked locking.
    public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Subclasses can override this to supply another manager; getComponentManager calls it at most
     * once per fragment.
     */
    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so inject is not attempted again even if this call
            // throws.
            injected = true;
            ((FragmentInjector)generatedComponent())
                .inject((ServiceAndContactFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
