/*
 * Base fragment that sets up Hilt injection for ThuisartsListFragment, on top of ToolbarFragment.
 * It wraps the host context with a lazily created component manager, and it injects the fragment
 * once, the first time either onAttach runs. injectFragment casts the generated component to
 * ThuisartsListComponent and injects this fragment. getContext and onGetLayoutInflater expose
 * wrapped contexts so that lookups from views reach the component, and the default view-model
 * factory is wrapped for Hilt.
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

import nl.melleRa.features.content.thuisarts.presentation.list.ThuisartsListFragment;

/** Injected Fragment implementation. */
public abstract class ThuisartsListBaseFragment extends ToolbarFragment implements GeneratedComponentManager<Object> {

  /**
   * Volatile so the double-checked creation in getComponentManager publishes a fully built manager
   * to every thread.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  private ContextWrapper contextWrapper;
  private boolean hasCompatContext;
  /**
   * Keeps injectFragment from injecting more than once, even across repeated attaches.
   */
  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  private void initContext() {
    // Built only once; later calls keep the first wrapper, so the base context used is the one
    // present on first use.
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasCompatContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when the fragment is re-attached to a different activity, because the stored wrapper
    // would still point at the old one.
    Preconditions.checkState(
        contextWrapper == null
            || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContext();
    injectFragment();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectFragment();
  }

  @Override
  public Context getContext() {
    // Returns null while there is no base context, unless it is a compat context.
    if (super.getContext() == null && !hasCompatContext) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a wrapped context so views inflated with it can reach this
    // fragment's component.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Lazily creates the component manager for this fragment.
  public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // A second check inside the lock keeps two threads that both saw null from each creating a
        // manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates the fragment's component manager. */
  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  /** Fragments should be injected after attaching to its host Context. */
  protected void injectFragment() {
    if (!injected) {
      // The flag is set before injecting, and the cast below assumes this object is a
      // ThuisartsListFragment.
      injected = true;
      ((ThuisartsListComponent) generatedComponent())
          .inject((ThuisartsListFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
