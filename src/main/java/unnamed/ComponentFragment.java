/*
 * Gives a fragment its own dependency container. The fragment's context is wrapped once by
 * FragmentComponentManager, and the fragment is injected at most once. Both attach overrides, L2
 * and M2, call super first, then build the context wrapper, then inject. Q1 hands out that wrapper
 * in place of the plain context. The layout inflater and the view-model factory are also routed
 * through the manager. The manager is created lazily and shared by every caller through
 * getComponentManager.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import nl.melleRa.features.conversations.presentation.details.pro.ConversationDetailsFragment;

public abstract class ComponentFragment extends ToolbarFragment implements ComponentHolder {

    /**
     * Built once and never cleared, so every later Q1 call returns the wrapper made from the first
     * context.
     */
    private ContextWrapper componentContext;
    /**
     * Recorded when the wrapper is built; Q1 reads it to choose between returning null and
     * building a wrapper.
     */
    private boolean contextAvailable;
    /**
     * Volatile so that the unlocked null check in getComponentManager sees a manager fully built
     * by another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Guards inject, because both attach overrides call it and the fragment must be injected at
     * most once.
     */
    private boolean injected = false;

    private void initContextWrapper() {
        // The null check makes the wrapper and the availability flag be computed only on the first
        // call.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.b(super.Q1(), this);
            contextAvailable = ContextUtils.isContextAvailable(super.Q1());
        }
    }

    @Override
    public final Object J() {
        return getComponentManager().J();
    }

    @Override
    public void L2(Activity activity) {
        super.L2(activity);
        ContextWrapper wrapper = componentContext;
        // The check passes if the wrapper is not built yet or was built for this same activity. A
        // second attach from a different activity fails the state check, because componentContext
        // is never rebuilt.
        Checks2.checkState(
                wrapper == null || FragmentComponentManager.d(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void M2(Context context) {
        super.M2(context);
        initContextWrapper();
        inject();
    }

    @Override
    public Context Q1() {
        // With no parent context and none recorded as available, this returns null instead of
        // building a wrapper around a null context.
        if (super.Q1() == null && !contextAvailable) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    @Override
    public LayoutInflater Y2(Bundle savedInstanceState) {
        LayoutInflater inflater = super.Y2(savedInstanceState);
        // The clone is bound to a context supplied by the manager, so views inflated through it
        // resolve that context rather than the plain one.
        return inflater.cloneInContext(FragmentComponentManager.c(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory c0() {
        // The superclass factory is passed in, so HiltViewModelFactory receives it alongside this
        // fragment.
        return HiltViewModelFactory.getFragmentFactory(this, super.c0());
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // null check is repeated inside it so two threads cannot both create one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // The flag is set before the inject call runs, so a re-entrant call skips the second
        // injection.
        if (!injected) {
            injected = true;
            ((ConversationDetailsFragmentInjector) J()).injectConversationDetailsFragment(((ConversationDetailsFragment)Preconditions2.cast(this)));
        }
    }
}
