package unnamed;

import nl.melleRa.features.content.thuisarts.presentation.details.ThuisartsDetailsFragment;

/**
 * Injects dependencies into the ThuisartsDetailsFragment instance it is given.
 */
public interface ThuisartsDetailsFragmentInjector {
    void injectThuisartsDetailsFragment(ThuisartsDetailsFragment fragment);
}
