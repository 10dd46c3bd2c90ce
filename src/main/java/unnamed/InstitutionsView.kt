/*
 * Lets a presenter drive the organisation picker: loading, the found organisations or an empty
 * notice, and its lifecycle owner.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import nl.melleRa.core.healthcare.domain.models.HealthCareInfo

/**
 * The list of organisations to pick from.
 */
interface InstitutionsView {
    val screenType: LoginStep

    fun asView(): LifecycleOwner

    fun setLiveRegion()

    fun showLoading()

    fun showHospitals(hospitals: List<HealthCareInfo>)

    fun showEmptyMessage(message: String?)
}
