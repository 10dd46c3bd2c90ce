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

import nl.melleRa.views.bottommenu.editprofile.phone.edit.EditPhoneFragment;

/**
 * Dependencies are injected once, from the first attach callback that runs. The context wrapper is
 * reused for the fragment's lifetime, so the fragment stays bound to its first activity.
 */
public abstract class HiltFragmentBase extends ToolbarFragment implements GeneratedComponentManager<Object> {
  private ContextWrapper wrappedContext;
  private boolean         parentContextAvailable;
  private volatile        FragmentComponentManager componentManager;
  private final           Object componentManagerLock = new Object();
  private boolean         injected                    = false;

  private void ensureContext() {

    if (this.wrappedContext == null) {
      // Both values are set together and only once, while the wrapper is still null.
      this.wrappedContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.parentContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {

    super.onAttach(activity);
    // Check if wrappedContext's activity is the same as the argument to prevent misuse
    // where the fragment is added to two different activities.

    final ContextWrapper wrappedContext = this.wrappedContext;
    Preconditions
        .checkState(
            wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
            "onAttach called multiple times with different Context!"
                + " Hilt Fragments should not be retained."
        );
    // The wrapper must exist before injection, so the injected objects and getContext() see the same
    // context.
    ensureContext();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {

    super.onAttach(context);
    ensureContext();
    injectIfNeeded();
  }

  /** Return the Context this fragment is currently associated with. */
  @Override
  public Context getContext() {

    // Returns null only while nothing is attached and no parent context was reported. Otherwise
    // the wrapper is created if needed and returned.
    if (super.getContext() == null && !this.parentContextAvailable) {
      return null;
    }
    ensureContext();
    return this.wrappedContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {

    final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by the returned inflater get a context wrapped for this fragment instead of
    // the plain one from super.onGetLayoutInflater.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Lazily creates the component manager of this fragment, thread-safe.
   */
  public final FragmentComponentManager getComponentManager() {

    // Double-checked locking. Because the field is volatile, createComponentManager runs at most
    // once, and other threads see the finished instance.
    if (this.componentManager == null) {
      synchronized (this.componentManagerLock) {
        if (this.componentManager == null) {
          this.componentManager = createComponentManager();
        }
      }
    }
    return this.componentManager;
  }

  /**
   * Create the {@link FragmentComponentManager} used by {@link #getComponentManager()}.
   * Subclasses can override this method.
   */
  protected FragmentComponentManager createComponentManager() {

    return new FragmentComponentManager(this);
  }

  /** Injects the fragment's dependencies once. */
  protected void injectIfNeeded() {

    if (!this.injected) {
      // The flag is set before the cast and injection call, so a throwing or re-entrant injection
      // is not attempted again.
      this.injected = true;
      ((EditPhoneComponent) this.generatedComponent())
          .injectEditPhoneFragment(UnsafeCasts.<EditPhoneFragment>unsafeCast(this));
    }
  }
}
