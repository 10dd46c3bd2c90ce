/*
 * Base bottom sheet fragment that sets up Hilt injection: on attach it wraps the host context,
 * then injects itself once through a component created lazily by a FragmentComponentManager.
 * getContext and the layout inflater hand out the Hilt context wrapper, and the default view model
 * factory is routed through Hilt, so code using them reaches the fragment's component. The
 * injection target is this fragment cast to MediaPickerBottomSheet.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBottomSheetFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment
        implements GeneratedComponentManager<Object> {
    /** The context for the fragment created by {@link FragmentComponentManager#createContextWrapper}. */
    private ContextWrapper contextWrapper;

    /**
     * From FragmentGetContextFix; when true, getContext keeps returning the wrapper after the base
     * context is gone.
     */
    private boolean hasBaseContext;
    /**
     * Volatile so the double-checked creation in getComponentManager publishes a fully built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Guards against injecting twice, since both onAttach overloads call injectIfNeeded.
     */
    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can subclass it.
     */
    HiltBottomSheetFragment() {}

    /**
     * Builds the wrapper once; later attaches reuse it, which onAttach(Activity) checks.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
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
	 * Creates a new component manager. Called once by {@link #getComponentManager()}.
	 */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
    /**
	 * Injects the Fragment once, when it is attached to an {@code Activity} or a {@code Context}.
	 */
    protected void injectIfNeeded() {
        // The flag is set before the inject call, so a re-entrant call does not inject again.
        if (!injected) {
            injected = true;
            MediaPickerBottomSheetComponent mediaPickerBottomSheetComponent = ((MediaPickerBottomSheetComponent) generatedComponent());
            MediaPickerBottomSheet mediaPickerBottomSheetInject = UnsafeCasts.<MediaPickerBottomSheet>unsafeCast(this);
            mediaPickerBottomSheetComponent.inject(mediaPickerBottomSheetInject);
        }
    }
    @Override
    public final Object generatedComponent() {
        return getComponentManager()
                .generatedComponent();
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Check if the Hilt context was created with a ContextWrapper that contains this Activity.
        Context activityFromContext = (contextWrapper == null ? null: FragmentComponentManager.findActivity(contextWrapper));
        // Throws IllegalArgumentException if a wrapper exists for a different activity than the
        // one now attaching.
        Preconditions.checkArgument(
                contextWrapper == null || activityFromContext == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }
    @Override
    public Context getContext() {
        // Returns null while detached unless hasBaseContext is set.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater;
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a Hilt wrapper so inflated views see the fragment's component.
        localInflater = superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
        return localInflater;
    }
    @Override
    public
    androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt view models can be created for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
