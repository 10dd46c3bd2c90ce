/*
 * Turns a navigation Bundle into a typed argument holder for the PIN code screen. A missing
 * "setPinCode" key reads as false instead of failing.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

data class AppActivationPinCodeFragmentArgs(
  val setPinCode: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AppActivationPinCodeFragmentArgs {
            // Points the bundle at this class's class loader before any value is read from it.
            bundle.classLoader = AppActivationPinCodeFragmentArgs::class.java.classLoader
            val setPinCode : Boolean
            if (bundle.containsKey("setPinCode")) {
                setPinCode = bundle.getBoolean("setPinCode")
            } else {
                setPinCode = false
            }
            return AppActivationPinCodeFragmentArgs(setPinCode)
        }
    }
}
