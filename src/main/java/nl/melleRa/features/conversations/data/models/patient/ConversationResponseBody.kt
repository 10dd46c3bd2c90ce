/*
 * Wraps one optional conversation from a response and extends BaseResponseBody.
 */
package nl.melleRa.features.conversations.data.models.patient

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import nl.melleRa.core.network.models.BaseResponseBody

@Keep
@JsonClass(generateAdapter = true)
data class ConversationResponseBody(
    @field:Json(name = "conversation")
    val conversation: ConversationDetails?
) : BaseResponseBody()
