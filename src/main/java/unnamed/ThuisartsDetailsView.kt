package unnamed

import androidx.lifecycle.LifecycleOwner
import nl.melleRa.features.content.thuisarts.domain.models.ThuisartsDetails

/**
 * The Thuisarts details screen as its presenter sees it: the subject it was opened for, by id or,
 * from a link, by its Thuisarts address.
 */
interface ThuisartsDetailsView {
    val thuisartsId: Int

    val thuisartsUrl: String?

    fun getMenuHostOwner(): LifecycleOwner

    fun showLoading()

    fun showError(message: String?)

    fun showThuisartsDetails(thuisartsDetails: ThuisartsDetails)
}
