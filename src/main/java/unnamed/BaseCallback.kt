package unnamed

import nl.melleRa.core.healthcare.domain.models.HealthCareInfo

/**
 * Goes on with the organisation the user picked.
 */
interface BaseCallback {
    fun navigate(item: HealthCareInfo)
}
