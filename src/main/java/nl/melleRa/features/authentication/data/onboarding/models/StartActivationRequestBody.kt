/*
 * Request body for starting device activation; emailStartToken may be left out and then defaults
 * to null.
 */
package nl.melleRa.features.authentication.data.onboarding.models

import com.squareup.moshi.JsonClass
import nl.melleRa.core.device.domain.models.Device
import nl.melleRa.core.network.models.BaseRequestBody

@JsonClass(generateAdapter = true)
data class StartActivationRequestBody(
    val deviceId: String,
    val emailStartToken: String? = null,
    val deviceInfo: Device
) : BaseRequestBody()
