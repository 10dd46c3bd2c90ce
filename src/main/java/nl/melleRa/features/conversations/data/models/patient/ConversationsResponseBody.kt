/*
 * Holds a response's nullable lists of conversations and alerts and extends BaseResponseBody.
 */
package nl.melleRa.features.conversations.data.models.patient

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import nl.melleRa.core.network.models.BaseResponseBody

@Keep
@JsonClass(generateAdapter = true)
data class ConversationsResponseBody(
    @field:Json(name = "conversations")
    val conversations: List<Conversation>?,
    @field:Json(name = "alerts")
    val alerts: List<Alert>?
) : BaseResponseBody()
