/*
 * Request body holding a device id, name parts, a birth date and device details; its adapter
 * requires every field to be present and non-null.
 */
package nl.melleRa.features.authentication.data.onboarding.models

import nl.melleRa.core.device.domain.models.Device
import nl.melleRa.core.network.models.BaseRequestBody
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterPersonalDataRequestBody(
    val deviceId: String,
    val firstName: String,
    val lastNamePrefix: String,
    val lastName: String,
    val birthDate: String,
    val deviceInfo: Device,
) : BaseRequestBody()
