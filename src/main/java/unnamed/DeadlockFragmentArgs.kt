package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * message: the server's explanation, if it gave one.
 */
data class DeadlockFragmentArgs(val message: String? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeadlockFragmentArgs = DeadlockFragmentArgs(bundle.getString("message"))
    }
}
