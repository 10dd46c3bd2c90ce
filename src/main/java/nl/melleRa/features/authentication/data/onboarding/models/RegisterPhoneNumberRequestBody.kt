/*
 * Holds a device id, a phone number and a Device as one value, written to JSON under the keys
 * deviceId, phonenumber and device.
 */
package nl.melleRa.features.authentication.data.onboarding.models

import nl.melleRa.core.device.domain.models.Device
import nl.melleRa.core.network.models.BaseRequestBody

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterPhoneNumberRequestBody(
    val deviceId: String,
    val phoneNumber: String,
    val deviceInfo: Device
) : BaseRequestBody()
