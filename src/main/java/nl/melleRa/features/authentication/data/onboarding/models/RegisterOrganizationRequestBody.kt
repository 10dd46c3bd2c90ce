/*
 * Request body holding a device id, an organization id and device details; its adapter sends
 * deviceInfo under the JSON key "device".
 */
package nl.melleRa.features.authentication.data.onboarding.models

import nl.melleRa.core.device.domain.models.Device
import nl.melleRa.core.network.models.BaseRequestBody
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterOrganizationRequestBody(
    val deviceId: String,
    val organizationId: Long,
    val deviceInfo: Device,
) : BaseRequestBody()
