package nl.melleRa.features.video.data.models

import nl.melleRa.core.network.models.BaseRequestBody

import unnamed.JsonClass

/**
 * messages is List<Any>, so how each element serializes depends on its runtime type.
 */
@JsonClass(generateAdapter = true)
data class UploadVideoCallLogsRequest(
    val videoCallId: String,
    val deviceId: String,
    val userId: Int,
    val messages: List<Any>,
) : BaseRequestBody()
