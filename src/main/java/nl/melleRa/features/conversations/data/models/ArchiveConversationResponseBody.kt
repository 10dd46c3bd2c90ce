/*
 * Empty response body for archiving a conversation; returned fields are ignored when parsing.
 */
package nl.melleRa.features.conversations.data.models

import androidx.annotation.Keep
import nl.melleRa.core.network.models.BaseResponseBody
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
class ArchiveConversationResponseBody : BaseResponseBody()
