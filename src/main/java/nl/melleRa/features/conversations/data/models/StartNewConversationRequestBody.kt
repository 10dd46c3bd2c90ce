package nl.melleRa.features.conversations.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import nl.melleRa.core.network.models.BaseRequestBody

/** Request payload for starting a conversation */
@JsonClass(generateAdapter = true)
data class StartNewConversationRequestBody(
    @Json(name = "vraag")
    val question: String
) : BaseRequestBody()
