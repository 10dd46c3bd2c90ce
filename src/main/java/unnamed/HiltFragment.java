package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import nl.melleRa.views.bottommenu.editprofile.EditProfileFragment;

/** Fragment base for use with Hilt. */
public abstract class HiltFragment extends ToolbarFragment
    implements ComponentHolder {

  private ContextWrapper contextWrapper;

  private boolean contextReady;

  // The Hilt component manager, created lazily.
  private volatile dagger.hilt.android.internal.managers.a componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * The wrapper is created only once. contextReady records whether the base context was ready at
   * that moment.
   */
  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.a.b(super.Q1(), this);
      contextReady = ContextChecks.isReady(super.Q1());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().J();
  }

  @Override
  public void L2(Activity activity) {
    super.L2(activity);
    ContextWrapper wrapper = contextWrapper;
    // A retained fragment reattached to a different activity would keep a wrapper tied to the old
    // one, so this check fails instead.
    Checks2.checkState(
        wrapper == null || dagger.hilt.android.internal.managers.a.d(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContext();
    inject();
  }

  @Override
  public void M2(Context context) {
    super.M2(context);
    ensureContext();
    inject();
  }

  @Override
  public Context Q1() {
    // Returns null when there is no base context and it was never marked ready; otherwise it
    // returns the cached wrapper.
    if (super.Q1() == null && !contextReady) {
      return null;
    } else {
      ensureContext();
      return contextWrapper;
    }
  }

  @Override
  public LayoutInflater Y2(Bundle savedInstanceState) {
    LayoutInflater inflater = super.Y2(savedInstanceState);
    // The inflater is cloned with the wrapped context so that inflated views see it.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.a.c(inflater, this));
  }

  @Override
  public androidx.lifecycle.t.b c0() {
    return HiltViewModelFactory.getFactory(this, super.c0());
  }

  public final dagger.hilt.android.internal.managers.a getComponentManager() {
    // Double-checked locking on a volatile field means only one manager is ever created and other
    // threads see the finished object.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.a createComponentManager() {
    return new dagger.hilt.android.internal.managers.a(this);
  }

  protected void inject() {
    // Both attach overrides call this method, so the flag makes injection run only once.
    if (!injected) {
      injected = true;
      ((EditProfileFragmentInjector) generatedComponent()).injectEditProfileFragment((EditProfileFragment) Preconditions2.cast(this));
    }
  }
}
