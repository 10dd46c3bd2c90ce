/*
 * Turns a navigation Bundle into a typed argument holder for the pharmacy details screen. Its
 * nullable medicine string is null when the key is absent.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

data class PharmacyDetailsFragmentArgs(
  val medicine: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PharmacyDetailsFragmentArgs {
            bundle.classLoader = PharmacyDetailsFragmentArgs::class.java.classLoader
            val medicine : String?
            if (bundle.containsKey("medicine")) {
                // A present key can still hold null, and that null is passed through unchanged.
                medicine = bundle.getString("medicine")
            } else {
                medicine = null
            }
            return PharmacyDetailsFragmentArgs(medicine)
        }
    }
}
