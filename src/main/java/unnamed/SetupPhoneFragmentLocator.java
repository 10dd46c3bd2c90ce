package unnamed;

import androidx.fragment.app.Fragment;

import nl.melleRa.views.appactivation.setupphone.AppActivationSetupPhoneFragment;

public abstract class SetupPhoneFragmentLocator implements ProviderFactory {

    public static AppActivationSetupPhoneFragment findSetupPhoneFragment(Fragment fragment) {
        return (AppActivationSetupPhoneFragment) ProvidesChecks.checkNotNull(SetupPhoneModule.INSTANCE.provideFragment(fragment));
    }

}
