package unnamed;

import androidx.fragment.app.Fragment;

import nl.melleRa.features.content.pharmacy.presentation.PharmacyDetailsFragment;

/** Provides the {@link PharmacyDetailsFragment} for a {@link Fragment}. */
public abstract class PharmacyDetailsFragmentHelper implements Marker {
  /**
   * The caster's result is null-checked before the cast, so a fragment it cannot map fails here.
   */
  public static PharmacyDetailsFragment requireFragment(Fragment fragment) {

    return (PharmacyDetailsFragment) NullChecks.checkNotNull(PharmacyDetailsCaster.INSTANCE.asPharmacyDetails(fragment));
  }
}
