/*
 * Request body carrying a device ID and a Device description, with both fields non-null and
 * therefore always required.
 */
package nl.melleRa.features.authentication.data.onboarding.models

import com.squareup.moshi.JsonClass
import nl.melleRa.core.device.domain.models.Device
import nl.melleRa.core.network.models.BaseRequestBody

@JsonClass(generateAdapter = true)
data class GetStateOfUserDataRequestBody(
    val deviceId: String,
    val deviceInfo: Device,
) : BaseRequestBody()
