package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The edit-e-mail screen's argument: the current address, put under "originalEmail".
 */
data class EditEmailFragmentArgs(val email: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = EditEmailFragmentArgs(bundle.getString("originalEmail").orEmpty())
    }
}
