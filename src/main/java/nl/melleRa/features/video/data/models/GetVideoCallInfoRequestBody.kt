/*
 * Request payload with a video call id and a device id, both required non-null strings.
 */
package nl.melleRa.features.video.data.models

import nl.melleRa.core.network.models.BaseRequestBody

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetVideoCallInfoRequestBody(
    val videoCallId: String,
    val deviceId: String,
) : BaseRequestBody()
