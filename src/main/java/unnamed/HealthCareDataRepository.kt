package unnamed

import nl.melleRa.core.healthcare.domain.models.HealthCareInfo

/**
 * The user's own hospital, kept on the device.
 */
interface HealthCareDataRepository {
    /** True when the id differs from the stored one, or nothing is stored for it: it must be fetched. */
    fun resetHealthCare(id: Int): Boolean

    fun setHealthCareInfo(healthCareInfo: HealthCareInfo)

    fun getHealthCareInfo(includeLogoUrl: Boolean): HealthCareInfo?

    fun getHealthCareId(): Int?

    fun getImageUrl(): String?

    fun getLogoUrl(): String?

    fun getHealthCareName(): String?
}
