/*
 * Request body for the conversations list, with a flag for including archived conversations that
 * defaults to false.
 */
package nl.melleRa.features.conversations.data.models

import nl.melleRa.core.network.models.BaseRequestBody
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ConversationsRequestBody(
    val includeArchivedConversations: Boolean = false
) : BaseRequestBody()
