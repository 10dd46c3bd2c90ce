package nl.melleRa.features.video.data.models

import nl.melleRa.core.network.models.BaseRequestBody

import com.squareup.moshi.JsonClass

/**
 * messages are the call's log lines, sent as JSON strings.
 */
@JsonClass(generateAdapter = true)
data class UploadVideoCallLogsRequest(
    val videoCallId: String,
    val deviceId: String,
    val userId: Int,
    val messages: List<String>,
) : BaseRequestBody()
