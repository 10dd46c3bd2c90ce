package unnamed;

import androidx.fragment.app.Fragment;

import nl.melleRa.views.appactivation.password.AppActivationPasswordFragment;

public abstract class PasswordFragmentCaster implements ProviderFactory {
    /**
     * Throws ClassCastException if the provided fragment is of another type.
     */
    public static AppActivationPasswordFragment asPasswordFragment(final Fragment fragment) {
        return (AppActivationPasswordFragment) ProvisionChecks.checkProvided(
                PasswordFragmentModule.INSTANCE.provideFragment(fragment));
    }
}
