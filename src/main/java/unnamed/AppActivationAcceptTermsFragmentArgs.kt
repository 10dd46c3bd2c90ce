package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * canAccept: whether the terms may be accepted here, or are only shown.
 */
class AppActivationAcceptTermsFragmentArgs(private val canAccept: Boolean = true) : NavArgs {
    fun canAccept(): Boolean = canAccept

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AppActivationAcceptTermsFragmentArgs =
            AppActivationAcceptTermsFragmentArgs(bundle.getBoolean("canAccept", true))
    }
}
