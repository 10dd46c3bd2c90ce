package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import nl.melleRa.views.appactivation.setupphone.AppActivationSetupPhoneFragment;

/** The Hilt module that provides the activation's phone step: the fragment itself. */
public final class SetupPhoneModule {
    public static final SetupPhoneModule INSTANCE = new SetupPhoneModule();

    private SetupPhoneModule() {
    }

    public AppActivationSetupPhoneFragment provideFragment(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        return (AppActivationSetupPhoneFragment) fragment;
    }
}
