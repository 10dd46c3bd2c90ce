/*
 * Holds one chat message as read from JSON; sentAt and apotheekLinks may be null, and attachments
 * falls back to an empty list when its key is absent.
 */
package nl.melleRa.features.conversations.data.models.patient

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Message(
    public val messageId: Long,
    public val senderId: Long,
    public val senderTypeId: Int,
    public val senderName: String,
    public val sentAt: String?,
    public val isSystemMessage: Boolean,
    public val text: String,
    public val attachments: List<Attachment> = emptyList(),
    public val apotheekLinks: String?,
)
