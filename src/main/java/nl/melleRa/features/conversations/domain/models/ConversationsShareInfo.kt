/*
 * Packs a group of messages to share, together with the optional id of the conversation they come
 * from, into a Parcel. The nullable id is written behind a 0/1 presence flag, followed by a count
 * and then each ConversationMessage in its own parcel format. createFromParcel reads the same
 * sequence back in the same order.
 */
package nl.melleRa.features.conversations.domain.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ConversationsShareInfo(
    val shareFromConversationId: Long?,
    val shareMessages: List<ConversationMessage>
): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (shareFromConversationId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(shareFromConversationId)
        }
        // For example, two messages from conversation 5 are written as 1, 5, 2 and then the two
        // message records.
        out.writeInt(shareMessages.size)
        shareMessages.forEach { it.writeToParcel(out, flags) }
    }

    companion object CREATOR : Parcelable.Creator<ConversationsShareInfo> {
        override fun createFromParcel(parcel: Parcel): ConversationsShareInfo {
            val shareFromConversationId = if (parcel.readInt() == 0) null
                else parcel.readLong()
            val messagesSize = parcel.readInt()
            val messages = buildList(messagesSize) {
                repeat(messagesSize) {
                    // Relies on ConversationMessage reading exactly what its writeToParcel wrote,
                    // so that the next message starts at the right position.
                    val message = ConversationMessage.createFromParcel(parcel)
                    add(message)
                }
            }
            return ConversationsShareInfo(shareFromConversationId, messages)
        }

        override fun newArray(size: Int): Array<out ConversationsShareInfo?> = arrayOfNulls(size)
    }
}
