package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The confirm-phone screen's arguments: the new number, the Identifier that updatePhoneNumber gave
 * for it, and a code to start with, if any.
 */
data class ConfirmPhoneFragmentArgs(
    val phoneNumber: String,
    val identifier: String,
    val initialCode: String = ""
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("phoneNumber", phoneNumber)
        putString("identifier", identifier)
        putString("initialCode", initialCode)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ConfirmPhoneFragmentArgs(
            bundle.getString("phoneNumber").orEmpty(),
            bundle.getString("identifier").orEmpty(),
            bundle.getString("initialCode").orEmpty()
        )
    }
}
