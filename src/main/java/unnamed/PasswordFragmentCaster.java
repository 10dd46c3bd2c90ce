/*
 * Passes the fragment to PasswordFragmentModule, fails if the provided result is null, and casts
 * it to AppActivationPasswordFragment, throwing ClassCastException for any other type.
 */
package unnamed;

import dagger.internal.Preconditions;
import androidx.fragment.app.Fragment;

import nl.melleRa.views.appactivation.password.AppActivationPasswordFragment;

public abstract class PasswordFragmentCaster {
    public static AppActivationPasswordFragment asPasswordFragment(final Fragment fragment) {
        return (AppActivationPasswordFragment) Preconditions.checkNotNullFromProvides(
                PasswordFragmentModule.INSTANCE.provideFragment(fragment));
    }
}
