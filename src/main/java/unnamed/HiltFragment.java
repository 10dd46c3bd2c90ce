/*
 * Hilt base for a ToolbarFragment that is injected as an EditProfileFragment. The first attach
 * wraps the host context, and inject() then runs once, guarded by a flag, through the lazily built
 * component. getContext and the layout inflater both hand out Hilt context wrappers, and the
 * default ViewModel factory is wrapped by Hilt's fragment factory. The component manager is
 * created at most once, using double-checked locking on a volatile field.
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

import nl.melleRa.views.bottommenu.editprofile.EditProfileFragment;

/** Fragment base for use with Hilt. */
public abstract class HiltFragment extends ToolbarFragment
    implements GeneratedComponentManager<Object> {

  private ContextWrapper contextWrapper;

  /**
   * Result of the Hilt fix-disabled check. When it is false, getContext returns null while the
   * fragment is detached.
   */
  private boolean contextReady;

  // The Hilt component manager, created lazily.
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private void ensureContext() {
    // Only builds the wrapper while it is null; later attaches reuse the first wrapper, which is
    // why onAttach(Activity) checks that the activity matches.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Rejects an attach to a different activity, because the cached wrapper was built for the
    // first one.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContext();
    // A no-op after the first call, so repeated attaches do not inject again.
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    inject();
  }

  @Override
  public Context getContext() {
    // Detached with the flag false gives null; detached with the flag true returns the wrapper
    // cached by an earlier attach.
    if (super.getContext() == null && !contextReady) {
      return null;
    } else {
      ensureContext();
      return contextWrapper;
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater into a Hilt wrapper, so views it inflates get a context tied to this
    // fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager getComponentManager() {
    // The first check skips the lock once the manager is set, and the second, under componentLock,
    // stops two threads from both creating one.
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
   * Overridable hook, called at most once, from getComponentManager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting so a repeated call skips injection. The cast below assumes this
      // instance is an EditProfileFragment.
      injected = true;
      ((EditProfileFragmentInjector) generatedComponent()).injectEditProfileFragment(UnsafeCasts.<EditProfileFragment>unsafeCast(this));
    }
  }
}
