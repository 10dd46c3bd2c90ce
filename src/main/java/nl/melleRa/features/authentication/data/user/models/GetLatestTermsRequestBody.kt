/*
 * Request body with a device id, a terms id and device details, sent as the JSON keys deviceId,
 * termsId and device. All three are required.
 */
package nl.melleRa.features.authentication.data.user.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import nl.melleRa.core.device.domain.models.Device
import nl.melleRa.core.network.models.BaseRequestBody

@JsonClass(generateAdapter = true)
data class GetLatestTermsRequestBody(
    @Json(name = "deviceId") val deviceId: String,
    @Json(name = "termsId") val termsId: Int,
    @Json(name = "device") val deviceInfo: Device
) : BaseRequestBody()
