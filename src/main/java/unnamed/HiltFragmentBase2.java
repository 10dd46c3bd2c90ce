package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import nl.melleRa.views.hospital.info.HospitalFragment;

/**
 * Fragment base that wraps its context for Hilt and injects the subclass. The overrides taking an
 * Activity and a Context both build the wrapper and inject, and the injected flag stops a second
 * injection.
 */
public abstract class HiltFragmentBase2 extends ToolbarFragment implements ComponentHolder {
    private ContextWrapper contextWrapper;
    private boolean hiltContextAvailable;

    /**
     * The wrapper is built once. Later calls keep the first wrapper even if the base context
     * changes.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.a.b(super.Q1(), this);
            hiltContextAvailable = ContextUtils.a(super.Q1());
        }
    }

    // Generated component used for injection.
    @Override
    public final Object J() {
        return getComponentManager().J();
    }

    @Override
    public void L2(Activity activity) {
        super.L2(activity);
        ContextWrapper wrapper = contextWrapper;
        // A second call with an activity other than the wrapped one fails this assertion. The same
        // activity passes.
        Assertions.d(
                wrapper == null || dagger.hilt.android.internal.managers.a.d(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureContextWrapper();
        injectIfNecessary();
    }

    @Override
    public void M2(Context context) {
        super.M2(context);
        ensureContextWrapper();
        injectIfNecessary();
    }

    @Override
    public Context Q1() {
        // Returns null without building the wrapper when the base context is null and
        // hiltContextAvailable is false.
        if (super.Q1() == null && !hiltContextAvailable) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater Y2(Bundle bundle) {
        LayoutInflater inflater = super.Y2(bundle);
        // cloneInContext returns a copy and leaves the inflater from super unchanged.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.a.c(inflater, this));
    }

    @Override
    public androidx.lifecycle.t.b c0() {
        return ng1.b(this, super.c0());
    }

    // Lazily initialized
    private volatile dagger.hilt.android.internal.managers.a componentManager;
    private final Object componentLock = new Object();

    // Returns the component manager for this fragment, creating it once.
    public final dagger.hilt.android.internal.managers.a getComponentManager() {
        // Double-checked locking. The volatile field lets other threads see the manager only once
        // fully built, and the lock ensures only one is created.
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
    protected dagger.hilt.android.internal.managers.a createComponentManager() {
        return new dagger.hilt.android.internal.managers.a(this);
    }

    // Injects the fragment the first time it is called.
    protected void injectIfNecessary() {
        if (!injected) {
            injected = true;
            // The cast requires this to be a HospitalFragment. Any other subclass throws
            // ClassCastException here.
            HospitalFragmentInjector component = (HospitalFragmentInjector) J();
            HospitalFragment fragment = (HospitalFragment)
                    Preconditions2.a(this);
            component.injectHospitalFragment(fragment);
        }
    }

    private boolean injected = false;
}
