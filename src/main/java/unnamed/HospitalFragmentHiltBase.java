/*
 * Hilt base for HospitalFragment. It wraps the fragment's context in a component-aware wrapper,
 * builds one FragmentComponentManager lazily and injects the fragment once on attach. Both
 * onAttach overloads create the wrapper and then call injectIfNecessary. That method casts the
 * generated component to HospitalFragmentInjector and passes it this fragment as a
 * HospitalFragment. getContext and onGetLayoutInflater hand out wrapped contexts, and
 * getDefaultViewModelProviderFactory routes ViewModel creation through Hilt's fragment factory.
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

import nl.melleRa.views.hospital.info.HospitalFragment;

public abstract class HospitalFragmentHiltBase extends ToolbarFragment implements GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;
    private boolean hiltContextAvailable;

    private void ensureContextWrapper() {
        // The wrapper is built only on the first attach and reused afterwards, which is why
        // onAttach(Activity) checks that the activity has not changed.
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is set only together with the wrapper, so it can be true only once a
            // wrapper exists; getContext reads it after detach.
            hiltContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Generated component used for injection.
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // On the first attach the wrapper is still null and the check passes. A later attach to a
        // different activity would leave a wrapper around the old one, so it fails here instead.
        Preconditions.checkState(
                wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        // The wrapper is created before injection on both attach paths.
        ensureContextWrapper();
        injectIfNecessary();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNecessary();
    }

    @Override
    public Context getContext() {
        // When detached and the flag is false, this returns null like a plain fragment instead of
        // the old wrapper.
        if (super.getContext() == null && !hiltContextAvailable) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get a context that wraps the inflater and knows
        // this fragment.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Lazily initialized
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    // Returns the component manager for this fragment, creating it once.
    public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the lock keeps createComponentManager to one run.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    // Creates the component manager.
    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        // getComponentManager calls this only on first use, so an override also runs at most once
        // per fragment.
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    // Injects the fragment the first time it is called.
    protected void injectIfNecessary() {
        // Both onAttach overloads call this, so the flag set before the component call keeps
        // injection to a single run per instance.
        if (!injected) {
            injected = true;
            HospitalFragmentInjector component = (HospitalFragmentInjector) generatedComponent();
            // UnsafeCasts only silences the compiler; at runtime this object must still be a
            // HospitalFragment or the cast throws.
            HospitalFragment fragment = (HospitalFragment)
                    UnsafeCasts.unsafeCast(this);
            component.injectHospitalFragment(fragment);
        }
    }

    private boolean injected = false;
}
