/*
 * Request body pairing a device id and a password with device details, sent under the JSON keys
 * "deviceId", "password" and "device".
 */
package nl.melleRa.features.authentication.data.onboarding.models

import nl.melleRa.core.device.domain.models.Device
import nl.melleRa.core.network.models.BaseRequestBody
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterPasswordRequestBody(
    val deviceId: String,
    val password: String,
    val deviceInfo: Device,
) : BaseRequestBody()
