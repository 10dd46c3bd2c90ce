/*
 * Builds a navigation action that carries one HealthCareInfo to the appActivationSelection
 * destination, and callers can get it only through the companion's create because the data class
 * is private. Its arguments Bundle is rebuilt on every read, with the info stored under the
 * "hospital" key.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import nl.melleRa.R
import nl.melleRa.core.healthcare.domain.models.HealthCareInfo

abstract class AppActivationSelections {
    private data class AppActivationSelection(private val healthCareInfo: HealthCareInfo) : NavDirections {

        override val actionId: Int = R.id.appActivationSelection

        override val arguments: Bundle get() {
            val result = Bundle()
            // Parcelable is checked first, so a type that implements both interfaces is stored as
            // Parcelable. If it implements neither, reading arguments throws instead of returning
            // a Bundle.
            if (Parcelable::class.java.isAssignableFrom(HealthCareInfo::class.java)) {
                result.putParcelable("hospital", healthCareInfo as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(HealthCareInfo::class.java)) {
                result.putSerializable("hospital", healthCareInfo as Serializable)
            } else {
                throw UnsupportedOperationException(
                    HealthCareInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
    }

    companion object AppActivationSelectionFactory {
        fun create(healthCareInfo: HealthCareInfo): NavDirections = AppActivationSelection(healthCareInfo)
    }
}
