/*
 * Gives the patient's ConversationDetailsFragment its injection component and the context that
 * goes with it. onAttach builds a context wrapper around the host context and then injects the
 * fragment once. getContext returns that wrapper, and onGetLayoutInflater clones the inflater with
 * a wrapped context, so the fragment's code and the views it inflates both see the wrapped
 * context. componentManager creates the FragmentComponentManager lazily, guarded by a lock.
 */
package nl.melleRa.features.conversations.presentation.details.patient;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.ToolbarFragment;
import unnamed.ConversationDetailsFragmentInjector;

/**
 * Base for the patient's ConversationDetailsFragment. It wraps the context in the component's context
 * and injects the fragment once, on attach, as the other fragments' bases do.
 */
public abstract class ConversationDetailsBaseFragment extends ToolbarFragment implements GeneratedComponentManager<Object> {

    /**
     * Created by whichever comes first, onAttach or a getContext call after attach. Nothing resets
     * it, so the first wrapper is reused for the fragment's lifetime.
     */
    private ContextWrapper componentContext;

    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    ConversationDetailsBaseFragment() {
        super();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The null check keeps a second attach from replacing a wrapper that callers may already
        // hold.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        inject();
    }

    @Override
    public Context getContext() {
        // Before attach, and after detach if the superclass reports no context, the result is null
        // and no wrapper is created around a missing base.
        if (super.getContext() == null) {
            return null;
        }
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper is made for each inflater request, rather than reusing componentContext,
        // because its base is the inflater that the superclass supplies.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Double-checked locking on a volatile field: concurrent first callers still end
                // up sharing one manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    protected void inject() {
        if (!injected) {
            // Set before injecting, so a repeated onAttach, or an injection that throws, leads to
            // no second attempt; unsafeCast assumes the runtime class is
            // ConversationDetailsFragment.
            injected = true;
            ((ConversationDetailsFragmentInjector) generatedComponent())
                    .injectConversationDetailsFragment(UnsafeCasts.<ConversationDetailsFragment>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with Hilt's fragment factory, for view models requested
        // without an explicit factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
