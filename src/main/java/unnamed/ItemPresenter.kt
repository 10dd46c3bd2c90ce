package unnamed

import nl.melleRa.features.content.thuisarts.domain.models.ThuisartsDetails

/**
 * What the Thuisarts details screen and its lists hand on: the screen's start and stop, a retry, a
 * chosen related subject and the menu's read-aloud action.
 */
interface ItemPresenter {
    fun start()

    fun stop()

    fun retry()

    fun onItemSelected(id: Int)

    fun onMenuAction(details: ThuisartsDetails)
}
