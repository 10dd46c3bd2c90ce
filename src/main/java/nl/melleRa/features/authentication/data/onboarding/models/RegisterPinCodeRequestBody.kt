/*
 * Holds a device id, a PIN code and a Device as one value, written to JSON under deviceId, pincode
 * and device.
 */
package nl.melleRa.features.authentication.data.onboarding.models

import nl.melleRa.core.device.domain.models.Device
import nl.melleRa.core.network.models.BaseRequestBody

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterPinCodeRequestBody(
    val deviceId: String,
    val pinCode: String,
    val deviceInfo: Device
) : BaseRequestBody()
