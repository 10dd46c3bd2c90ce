package unnamed;

import nl.melleRa.features.content.pharmacy.presentation.PharmacyDetailsFragment;

/**
 * Injects dependencies into the PharmacyDetailsFragment instance it is given.
 */
public interface PharmacyDetailsComponent {
    void injectPharmacyDetailsFragment(PharmacyDetailsFragment fragment);
}
