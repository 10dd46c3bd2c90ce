/*
 * Hooks EditEmailFragment into Hilt. On attach it wraps the context in a component-aware
 * ContextWrapper and injects the fragment once through EditEmailFragmentInjector, using a
 * component that is created lazily. getContext and the layout inflater hand out wrapped contexts,
 * so views and view models created for the fragment resolve through the same component. The
 * component manager is created at most once under a lock, and the injected flag stops a later
 * attach from injecting again.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import nl.melleRa.views.bottommenu.editprofile.email.EditEmailFragment;

/**
 * Base of EditEmailFragment: gets the DI component through the activity and injects the fragment on
 * its first attach, as Hilt's generated bases do.
 */
public abstract class EditEmailFragmentBase extends ToolbarFragment implements GeneratedComponentManager<Object> {

    /**
     * Created on the first attach and kept afterwards, so getContext returns the same wrapper each
     * time.
     */
    private ContextWrapper componentContext;
    /**
     * True when Hilt's getContext fix is disabled. In that case getContext keeps returning the
     * wrapper even after the base context is gone.
     */
    private boolean contextRetained;
    private final Object componentLock = new Object();
    /**
     * Declared volatile so that the double-checked creation in getComponentManager lets other
     * threads see a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean injected = false;

    private void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextRetained = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A second attach must come from the same activity. If the fragment is reattached to a
        // different activity, this check throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public Context getContext() {
        // Before attach, or after detach when contextRetained is false, there is no base context,
        // so null is returned instead of a wrapper around null.
        if (super.getContext() == null && !this.contextRetained) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(bundle);
        // Clones the inflater into a component-aware wrapper, so views inflated for this fragment
        // can reach the fragment's component.
        return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectOnce() {
        if (!this.injected) {
            // The flag is set before injecting and is kept per instance, so a fragment that is
            // detached and attached again keeps the members it got from its first injection.
            this.injected = true;
            ((EditEmailFragmentInjector) generatedComponent())
                    .injectEditEmailFragment(UnsafeCasts.<EditEmailFragment>unsafeCast(this));
        }
    }
}
