package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * token: the code from the mail's link, if the step was opened from it.
 */
data class AppActivationConfirmMailFragmentArgs(val token: String? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AppActivationConfirmMailFragmentArgs =
            AppActivationConfirmMailFragmentArgs(bundle.getString("token"))
    }
}
