/*
 * Navigation arguments of the hospital confirmation screen, read back from the fragment's argument
 * Bundle.
 */
package unnamed

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import nl.melleRa.core.healthcare.domain.models.HealthCareInfo

/**
 * hospital: the organisation picked in the list.
 */
data class ConfirmHospitalFragmentArgs(val hospital: HealthCareInfo) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmHospitalFragmentArgs {
            // The class loader is set first so the Parcelable HealthCareInfo can be unparcelled; a
            // missing entry throws IllegalArgumentException.
            bundle.classLoader = HealthCareInfo::class.java.classLoader
            val hospital = BundleCompat.getParcelable(bundle, "hospital", HealthCareInfo::class.java)
                ?: throw IllegalArgumentException("Required argument \"hospital\" is missing")
            return ConfirmHospitalFragmentArgs(hospital)
        }
    }
}
