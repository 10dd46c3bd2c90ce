/*
 * Models a response whose "conversations" key holds a list of conversations, left null when the
 * key is missing.
 */
package nl.melleRa.features.conversations.data.models.pro

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import nl.melleRa.core.network.models.BaseResponseBody

@JsonClass(generateAdapter = true)
@Keep
data class ConversationsResponseBody(
    @Json(name = "conversations")
    val conversations: List<Conversation>?
) : BaseResponseBody()
