package unnamed

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * An attachment of a conversation message. It travels in Intent extras and inside
 * ConversationMessage's parcel, which calls writeToParcel and CREATOR directly, so the Parcel
 * layout is hand-written: createFromParcel must read the same fields, in the same order, that
 * writeToParcel writes.
 * When hasAttachmentSession is true, loading the attachment skips the server download and reports
 * a failure instead.
 */
@Keep
data class ConversationAttachment(
    val attachmentId: Long,
    val messageId: Long,
    val filename: String,
    val mimeType: String,
    val hasAttachmentSession: Boolean = false,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(attachmentId)
        out.writeLong(messageId)
        out.writeString(filename)
        out.writeString(mimeType)
        // A Boolean is stored as an int. On read, any non-zero value counts as true.
        out.writeInt(if (hasAttachmentSession) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ConversationAttachment> {
        override fun createFromParcel(parcel: Parcel): ConversationAttachment {
            val attachmentId = parcel.readLong()
            val messageId = parcel.readLong()
            // filename and mimeType are always written non-null, so !! holds for parcels this
            // class wrote.
            val filename = parcel.readString()!!
            val mimeType = parcel.readString()!!
            val hasAttachmentSession = parcel.readInt() != 0
            return ConversationAttachment(
                attachmentId,
                messageId,
                filename,
                mimeType,
                hasAttachmentSession
            )
        }

        override fun newArray(size: Int): Array<ConversationAttachment?> = arrayOfNulls(size)
    }
}
