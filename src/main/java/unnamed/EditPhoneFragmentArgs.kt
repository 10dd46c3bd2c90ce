package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The edit-phone screen's argument: the current number, put under "originalPhoneNumber".
 */
data class EditPhoneFragmentArgs(val initialText: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = EditPhoneFragmentArgs(bundle.getString("originalPhoneNumber").orEmpty())
    }
}
