/*
 * Singleton that casts a generic Fragment to ConfirmPhoneFragment after a Kotlin non-null check.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;

import nl.melleRa.views.bottommenu.editprofile.phone.confirm.ConfirmPhoneFragment;

public final class ConfirmPhoneFragmentCaster {
    public static final ConfirmPhoneFragmentCaster instance = new ConfirmPhoneFragmentCaster();

    public final ConfirmPhoneFragment castToConfirmPhone(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // The cast is unchecked, so a fragment of any other type throws ClassCastException here.
        return (ConfirmPhoneFragment) fragment;
    }

    private ConfirmPhoneFragmentCaster() {

    }
}
