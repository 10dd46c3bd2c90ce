/*
 * Holds a device id, a push token and a Device as one value, written to JSON under deviceId, gcm
 * and device.
 */
package nl.melleRa.features.authentication.data.onboarding.models

import nl.melleRa.core.device.domain.models.Device
import nl.melleRa.core.network.models.BaseRequestBody

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterPushTokenRequestBody(
    val deviceId: String,
    val token: String,
    val deviceInfo: Device
) : BaseRequestBody()
