/*
 * Gets the PharmacyDetailsFragment for a fragment through PharmacyDetailsCaster, failing on a null
 * result.
 */
package unnamed;

import dagger.internal.Preconditions;
import androidx.fragment.app.Fragment;

import nl.melleRa.features.content.pharmacy.presentation.PharmacyDetailsFragment;

/** Provides the {@link PharmacyDetailsFragment} for a {@link Fragment}. */
public abstract class PharmacyDetailsFragmentHelper {
  public static PharmacyDetailsFragment requireFragment(Fragment fragment) {

    // Dagger's provides check throws if the caster returns null, so callers never receive null.
    return (PharmacyDetailsFragment) Preconditions.checkNotNullFromProvides(PharmacyDetailsCaster.INSTANCE.asPharmacyDetails(fragment));
  }
}
