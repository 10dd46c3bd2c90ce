package unnamed

import nl.melleRa.features.content.thuisarts.domain.models.ThuisartsDetails

/**
 * What a screen of rows hands on to its presenter: the screen's start and stop and a retry, and the
 * taps of its rows. The profile tab (ProfilePresenter) takes its own rows and logging out; the
 * Thuisarts details screen (ThuisartsDetailsPresenter) a related subject and the read-aloud action.
 */
interface ItemPresenter {
    fun start()

    fun stop()

    fun retry()

    fun onItemSelected(id: Int) {}

    fun onMenuAction(details: ThuisartsDetails) {}

    fun onProfile() {}

    fun select(item: ProfileLinkItem) {}

    fun onLogout() {}
}
