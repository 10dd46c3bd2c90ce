/*
 * Carries one chat message between Android components through hand-written Parcelable code.
 * writeToParcel and CREATOR.createFromParcel must stay in lockstep: every field is written and
 * read in the same order and encoding. A change on one side must be mirrored on the other, or
 * later fields are read from the wrong place. Enums travel as their names, the timestamp as a
 * serialized Calendar, and attachments as a count followed by each attachment's own parcel record.
 * ConversationsShareInfo nests messages using this format.
 */
package nl.melleRa.features.conversations.domain.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.Calendar
import unnamed.AvatarColor
import unnamed.ConversationAttachment
import unnamed.MessageStatus
import unnamed.SenderType

@Keep
data class ConversationMessage(
    val messageId: Long,
    val message: String,
    val medicineLink: String?,
    val isSystemMessage: Boolean,
    val sentAt: Calendar,
    val senderId: Long,
    val senderName: String,
    val senderNameColor: AvatarColor?,
    val senderType: SenderType,
    val messageStatus: MessageStatus,
    val attachments: List<ConversationAttachment>
): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(messageId)
        out.writeString(message)
        out.writeString(medicineLink)
        // The Boolean is written as an int, 1 for true and 0 for false; the reader treats any
        // nonzero value as true.
        out.writeInt(if (isSystemMessage) 1 else 0)
        // Calendar is Serializable, so it is written as a whole object and the reader casts it
        // back.
        out.writeSerializable(sentAt)
        out.writeLong(senderId)
        out.writeString(senderName)
        // A 0/1 flag comes first so that null can be told apart on read; the color name follows
        // only after a 1.
        if (senderNameColor == null) out.writeInt(0)
        else { out.writeInt(1); out.writeString(senderNameColor.name) }
        // Enum names are written, so valueOf on the reading side throws IllegalArgumentException
        // for a name it does not know.
        out.writeString(senderType.name)
        out.writeString(messageStatus.name)
        // The size prefix tells the reader how many attachment records follow, and 0 means none.
        out.writeInt(attachments.size)
        attachments.forEach { it.writeToParcel(out, flags) }
    }

    companion object CREATOR : Parcelable.Creator<ConversationMessage> {
        override fun createFromParcel(parcel: Parcel): ConversationMessage {
            val messageId = parcel.readLong()
            // The !! holds because message is non-null when it is written.
            val message = parcel.readString()!!
            val medicineLink = parcel.readString()
            val isSystemMessage = parcel.readInt() != 0
            val sentAt = parcel.readSerializable() as Calendar
            val senderId = parcel.readLong()
            val senderName = parcel.readString()!!
            val senderNameColor = if (parcel.readInt() == 0) null
            else AvatarColor.valueOf(parcel.readString()!!)
            val senderType = SenderType.valueOf(parcel.readString()!!)
            val messageStatus = MessageStatus.valueOf(parcel.readString()!!)
            val attachmentsSize = parcel.readInt()
            // Capacity is preset from the count, and each attachment reads its own record straight
            // from the shared parcel position.
            val attachments = buildList(attachmentsSize) {
                repeat(attachmentsSize) {
                    val attachment = ConversationAttachment.CREATOR.createFromParcel(parcel)
                    add(attachment)
                }
            }
            return ConversationMessage(
                messageId,
                message,
                medicineLink,
                isSystemMessage,
                sentAt,
                senderId,
                senderName,
                senderNameColor,
                senderType,
                messageStatus,
                attachments
            )
        }

        override fun newArray(size: Int): Array<out ConversationMessage?> = arrayOfNulls(size)
    }
}
