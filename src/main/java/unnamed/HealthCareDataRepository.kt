package unnamed

import nl.melleRa.core.healthcare.domain.models.HealthCareInfo

/** The user's hospital, kept on the device; its KCC answers new questions. */
interface HealthCareDataRepository {
    fun resetHealthCare(id: Int): Boolean

    fun setHealthCareInfo(healthCareInfo: HealthCareInfo)

    fun getHealthCareInfo(includeLogoUrl: Boolean): HealthCareInfo?

    fun getHealthCareId(): Int?

    fun getImageUrl(): String?

    fun getLogoUrl(): String?

    fun getHealthCareName(): String?

    fun getKccName(): String?

    fun getKccSubtitle(): String?

    fun getKccInstanceId(): Int?
}
