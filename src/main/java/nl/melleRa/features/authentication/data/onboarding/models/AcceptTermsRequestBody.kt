/*
 * Request body for accepting terms: a device id, a terms id and device details, the last
 * serialized under the JSON key device.
 */
package nl.melleRa.features.authentication.data.onboarding.models

import nl.melleRa.core.device.domain.models.Device
import nl.melleRa.core.network.models.BaseRequestBody
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AcceptTermsRequestBody(
    val deviceId: String,
    val termsId: Int,
    @Json(name = "device") val deviceInfo: Device
) : BaseRequestBody()
