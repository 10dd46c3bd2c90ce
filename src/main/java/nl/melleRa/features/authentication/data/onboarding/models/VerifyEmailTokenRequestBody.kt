/*
 * Request body that submits an emailed token for verification, together with the device id and
 * device details.
 */
package nl.melleRa.features.authentication.data.onboarding.models

import com.squareup.moshi.JsonClass
import nl.melleRa.core.device.domain.models.Device
import nl.melleRa.core.network.models.BaseRequestBody

@JsonClass(generateAdapter = true)
data class VerifyEmailTokenRequestBody(
    val deviceId: String,
    val emailToken: String,
    val deviceInfo: Device
) : BaseRequestBody()
