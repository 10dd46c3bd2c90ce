/*
 * Gets the setup-phone fragment from SetupPhoneModule for the given fragment and casts it; a null
 * result throws NullPointerException.
 */
package unnamed;

import dagger.internal.Preconditions;
import androidx.fragment.app.Fragment;

import nl.melleRa.views.appactivation.setupphone.AppActivationSetupPhoneFragment;

public abstract class SetupPhoneFragmentLocator {

    public static AppActivationSetupPhoneFragment findSetupPhoneFragment(Fragment fragment) {
        return (AppActivationSetupPhoneFragment) Preconditions.checkNotNullFromProvides(SetupPhoneModule.INSTANCE.provideFragment(fragment));
    }

}
