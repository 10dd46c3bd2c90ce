/*
 * Asks the confirm-hospital module to provide a fragment for the given host fragment, throws if
 * the provider returns null, and casts the result to AppActivationConfirmHospitalFragment.
 */
package unnamed;

import dagger.internal.Preconditions;
import androidx.fragment.app.Fragment;

import nl.melleRa.views.appactivation.selecthospital.confirm.AppActivationConfirmHospitalFragment;

public abstract class ConfirmHospitalFragmentHelper
{
    public static AppActivationConfirmHospitalFragment requireConfirmHospitalFragment(final Fragment fragment) {
        return (AppActivationConfirmHospitalFragment)Preconditions.checkNotNullFromProvides(ConfirmHospitalFragmentModule.INSTANCE.provideConfirmHospitalFragment(fragment));
    }
}
