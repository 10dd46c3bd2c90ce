/*
 * Request payload with a video call id, a device id and an Int status, all required.
 */
package nl.melleRa.features.video.data.models

import nl.melleRa.core.network.models.BaseRequestBody

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateVideoCallRequest(
    val videoCallId: String,
    val deviceId: String,
    val status: Int,
) : BaseRequestBody()
