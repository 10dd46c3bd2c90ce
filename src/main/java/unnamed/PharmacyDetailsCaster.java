/*
 * Singleton whose one method rejects a null fragment and casts it to PharmacyDetailsFragment, so
 * any other fragment type throws ClassCastException.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import nl.melleRa.features.content.pharmacy.presentation.PharmacyDetailsFragment;

public final class PharmacyDetailsCaster {
    private PharmacyDetailsCaster() {
    }

    public PharmacyDetailsFragment asPharmacyDetails(final Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        return (PharmacyDetailsFragment) fragment;
    }

    public static final PharmacyDetailsCaster INSTANCE = new PharmacyDetailsCaster();
}
