package unnamed;

import androidx.fragment.app.Fragment;

import nl.melleRa.views.appactivation.setupmail.AppActivationSetupMailFragment;

public abstract class SetupMailFragmentResolver implements ks4 {
    /**
     * The result is cast to AppActivationSetupMailFragment, and any other type throws
     * ClassCastException.
     */
    public static AppActivationSetupMailFragment resolve(Fragment fragment) {
        return (AppActivationSetupMailFragment) xl4.c(FragmentCaster.INSTANCE.asSetupMailFragment(fragment));
    }
}
