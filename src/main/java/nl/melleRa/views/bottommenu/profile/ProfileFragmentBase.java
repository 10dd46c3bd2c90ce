/*
 * Supplies the profile fragment with its DI component and fills its fields from it. The component
 * manager is built lazily on first request and shared by generatedComponent and inject. onAttach
 * calls super before inject, so the fragment already has its host when the component is first
 * asked for. View models are created through a factory wrapped around the fragment's default one.
 */
package nl.melleRa.views.bottommenu.profile;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.BaseFragment;
import unnamed.ProfileFragmentInjector;

/**
 * Base for ProfileFragment. It gets the DI component through its activity and injects the fragment
 * once, on its first attach, as the activities' bases do.
 */
public abstract class ProfileFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {

    /**
     * Null until componentManager's first call; volatile so a thread that skips the lock still
     * sees the finished object.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend this base.
     */
    ProfileFragmentBase() {
        super();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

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

    protected void inject() {
        if (!injected) {
            // Set before injecting, so a second onAttach skips injection; the cast requires this
            // object to be a ProfileFragment, and any other subclass fails here with
            // ClassCastException.
            injected = true;
            ((ProfileFragmentInjector) generatedComponent())
                    .injectProfileFragment(UnsafeCasts.<ProfileFragment>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
