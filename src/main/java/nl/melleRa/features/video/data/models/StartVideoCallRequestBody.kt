/*
 * Request payload carrying a single required Long conversation id.
 */
package nl.melleRa.features.video.data.models

import nl.melleRa.core.network.models.BaseRequestBody

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StartVideoCallRequestBody(
    val clientConversationID: Long,
) : BaseRequestBody()
