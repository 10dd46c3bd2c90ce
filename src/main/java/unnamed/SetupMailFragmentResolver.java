/*
 * Converts a Fragment to AppActivationSetupMailFragment through FragmentCaster. Dagger's provides
 * null-check fails on a null result; otherwise the result is cast and returned.
 */
package unnamed;

import dagger.internal.Preconditions;
import androidx.fragment.app.Fragment;

import nl.melleRa.views.appactivation.setupmail.AppActivationSetupMailFragment;

public abstract class SetupMailFragmentResolver {
    public static AppActivationSetupMailFragment resolve(Fragment fragment) {
        return (AppActivationSetupMailFragment) Preconditions.checkNotNullFromProvides(FragmentCaster.INSTANCE.asSetupMailFragment(fragment));
    }
}
