/*
 * Request body pairing a device id with device details; with no @Json names, the keys follow the
 * property names deviceId and deviceInfo.
 */
package nl.melleRa.features.authentication.data.onboarding.models

import nl.melleRa.core.device.domain.models.Device
import nl.melleRa.core.network.models.BaseRequestBody
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ForgotAuthenticationRequestBody(
    val deviceId: String,
    val deviceInfo: Device
) : BaseRequestBody()
