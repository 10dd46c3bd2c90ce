package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Who the patient writes for, in a conversation held with a contact. */
@Parcelize
data class SenderInfo(
    val representing: String,
    val parentName: String,
) : Parcelable
