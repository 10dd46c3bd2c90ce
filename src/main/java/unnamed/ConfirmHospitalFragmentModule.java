/*
 * A singleton whose one provider casts the scope's Fragment to the hospital confirmation fragment,
 * creating nothing.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import nl.melleRa.views.appactivation.selecthospital.confirm.AppActivationConfirmHospitalFragment;

/** The Hilt module that provides the activation's hospital confirmation step: the fragment itself. */
public final class ConfirmHospitalFragmentModule {
    public static final ConfirmHospitalFragmentModule INSTANCE = new ConfirmHospitalFragmentModule();

    private ConfirmHospitalFragmentModule() {
    }

    public AppActivationConfirmHospitalFragment provideConfirmHospitalFragment(Fragment fragment) {
        // A null fragment throws NullPointerException naming the parameter; a fragment of another
        // class fails the cast with ClassCastException.
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        return (AppActivationConfirmHospitalFragment) fragment;
    }
}
