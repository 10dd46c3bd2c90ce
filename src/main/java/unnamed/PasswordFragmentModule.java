package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import nl.melleRa.views.appactivation.password.AppActivationPasswordFragment;

/** The Hilt module that provides the activation's password step: the fragment itself. */
public final class PasswordFragmentModule {
    public static final PasswordFragmentModule INSTANCE = new PasswordFragmentModule();

    private PasswordFragmentModule() {
    }

    public AppActivationPasswordFragment provideFragment(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        return (AppActivationPasswordFragment) fragment;
    }
}
