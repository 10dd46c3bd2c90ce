/*
 * Request body with a device ID, an email address and a Device. All three are non-null, so each
 * must be supplied.
 */
package nl.melleRa.features.authentication.data.onboarding.models

import com.squareup.moshi.JsonClass
import nl.melleRa.core.device.domain.models.Device
import nl.melleRa.core.network.models.BaseRequestBody

@JsonClass(generateAdapter = true)
data class RegisterEmailRequestBody(
    val deviceId: String,
    val email: String,
    val deviceInfo: Device,
) : BaseRequestBody()
