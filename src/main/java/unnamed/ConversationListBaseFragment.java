/*
 * Gives the archive list fragment its dependency component: a context wrapper is made from the
 * host context, the component is created once on first use, and onAttach injects the fragment
 * through it. getContext and the layout inflater both hand out the wrapped context, so views and
 * lookups see the fragment's component.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import nl.melleRa.features.conversations.presentation.archive.ArchivedConversationListFragment;

/**
 * Base of the archive list: a toolbar screen that is injected once, on attach, through the
 * component of its activity.
 */
public abstract class ConversationListBaseFragment extends ToolbarFragment implements GeneratedComponentManager<Object> {

    /**
     * Made once and reused; both onAttach and getContext create it if it is still missing.
     */
    private ContextWrapper componentContext;

    /**
     * Volatile so the double-checked creation in generatedComponent publishes one manager to every
     * thread.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Keeps inject from running twice when the fragment is attached again.
     */
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        inject();
    }

    @Override
    public Context getContext() {
        // Before attach, and after detach, there is no host context to wrap, so null is returned.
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
        // The inflater is cloned on a wrapper, so inflated views reach the component too.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * The component is cast to ArchivedConversationListFragmentInjector and this fragment to
     * ArchivedConversationListFragment, so a subclass must be that fragment for injection to work.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((ArchivedConversationListFragmentInjector) generatedComponent())
                    .injectArchivedConversationListFragment(UnsafeCasts.<ArchivedConversationListFragment>unsafeCast(this));
        }
    }

    /** Shows the screen's title, with the icon beside it. */
    protected void setupToolbar(String title, int icon) {
        setTitle(title, icon, null);
    }
}
