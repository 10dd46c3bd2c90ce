package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The last message of a conversation: its text, or the kind of its attachment. */
@Parcelize
data class SubjectInfo(
    val attachmentSubject: String,
    val attachmentSubjectValue: SubjectValue?,
) : Parcelable
