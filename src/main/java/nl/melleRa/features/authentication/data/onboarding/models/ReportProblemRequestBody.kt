/*
 * Holds contact details (email, phone number, name), a message text, a device id and a Device as
 * one value; the adapter writes email under emailaddress and deviceInfo under device.
 */
package nl.melleRa.features.authentication.data.onboarding.models

import nl.melleRa.core.device.domain.models.Device
import nl.melleRa.core.network.models.BaseRequestBody

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReportProblemRequestBody(
    val email: String,
    val phoneNumber: String,
    val name: String,
    val message: String,
    val deviceId: String,
    val deviceInfo: Device
) : BaseRequestBody()
