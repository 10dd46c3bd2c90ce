/*
 * Turns network results for healthcare requests into Resource values. A body listing institutions
 * becomes a name-sorted list of HealthCareInfo, and a single-institution body becomes one
 * HealthCareInfo. A result without a body becomes an error Resource built from its error type and
 * message. Both paths share one conversion. It fills absent names and hosts with empty strings and
 * absent coordinates with 0.0, and it builds a logo URL from the base URL in dataSettings.
 */
package unnamed

import android.content.Context
import nl.melleRa.core.data.healthcare.models.GetAllHealthCaresResponseBody
import nl.melleRa.core.data.healthcare.models.GetHealthCareInfoResponseBody
import nl.melleRa.core.data.healthcare.models.HealthCareInstitution
import nl.melleRa.core.healthcare.domain.models.HealthCareInfo

abstract class HealthCareResponseMapper(
    private val context: Context,
    private val dataSettings: DataSettings
) : Source {

    private class HealthCareNameComparator : Comparator<HealthCareInfo> {
        override fun compare(o: HealthCareInfo, o1: HealthCareInfo): Int {
            return compareValues(o.name, o1.name)
        }
    }

    /**
     * The location flag is true only when both address and city are non-empty, and the instance
     * flag only when instanceID is above zero; the Android S3 image falls back to the original
     * one.
     */
    private fun HealthCareInstitution.toHealthCareInfo(): HealthCareInfo = let { healthCare ->
        HealthCareInfo(
            healthCare.id,
            healthCare.instanceID,
            healthCare.name.orEmpty(),
            healthCare.host.orEmpty(),
            !healthCare.address.isNullOrEmpty() && !healthCare.city.isNullOrEmpty(),
            healthCare.instanceID > 0,
            healthCare.zipCode,
            healthCare.address,
            healthCare.city,
            healthCare.phoneNumber,
            healthCare.longitude ?: 0.0,
            healthCare.latitude ?: 0.0,
            healthCare.code,
            null,
            healthCare.freeText,
            healthCare.imageName,
            String.format("%s/FE/assets/images/organizations/logos/%s.png", dataSettings.getBaseUrl(), healthCare.imageName),
            healthCare.androidS3Image ?: healthCare.originalS3Image
        )
    }

    /**
     * A null body or a null healthCares list yields an empty list instead of failing.
     */
    private fun GetAllHealthCaresResponseBody?.toHealthCareInfoList(): List<HealthCareInfo> {
        return this?.healthCares?.map { healthCare ->
            healthCare.toHealthCareInfo()
        } ?: emptyList()
    }

    fun mapResponse(response: NetworkResult<*>): Resource<List<HealthCareInfo>> {
        return if (response.hasResponseBody()) {
            // The nullable cast lets a null body through; a body of any other type throws
            // ClassCastException.
            val result: GetAllHealthCaresResponseBody? = response.responseBody as GetAllHealthCaresResponseBody?
            val healthCareInfoList: List<HealthCareInfo> = result.toHealthCareInfoList()
            // sortedWith is stable, so institutions with equal names keep their response order.
            val sortedList = healthCareInfoList.sortedWith(HealthCareNameComparator())

            Resource.success(sortedList)
        } else {
            Resource.error(context, response.errorType, response.errorMessage)
        }
    }

    fun mapFirstResponse(response: NetworkResult<*>): Resource<HealthCareInfo> {
        return if (response.hasResponseBody()) {
            val healthCareInfoList: HealthCareInfo? = (response.responseBody as GetHealthCareInfoResponseBody?)
                ?.healthCare
                ?.toHealthCareInfo()

            // A body without a healthCare entry is reported as PARSE_ERROR, carrying the result's
            // error message.
            return healthCareInfoList
                ?.let {
                    Resource.success(it)
                }
                ?: Resource.error(context, ErrorType.PARSE_ERROR, response.errorMessage)
        } else {
            Resource.error(context, response.errorType, response.errorMessage)
        }
    }

    companion object
}
