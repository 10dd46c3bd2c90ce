package unnamed;

import nl.melleRa.features.content.thuisarts.presentation.list.ThuisartsListFragment;

/**
 * Injects dependencies into the ThuisartsListFragment instance it is given.
 */
public interface ThuisartsListComponent {
    void inject(ThuisartsListFragment fragment);
}
