package unnamed

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import nl.melleRa.core.healthcare.domain.models.HealthCareInfo

abstract class AppActivationSelections {
    private data class AppActivationSelection(private val healthCareInfo: HealthCareInfo) : j34 {

        private val actionId: Int = R.id.appActivationSelection

        override fun a(): Int = actionId

        override fun b(): Bundle {
            val result = Bundle()
            // Parcelable is tried first, so a type implementing both is stored as Parcelable. The
            // check uses the declared class, not the runtime object.
            if (Parcelable::class.java.isAssignableFrom(HealthCareInfo::class.java)) {
                result.putParcelable("healthCareInfo", healthCareInfo as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(HealthCareInfo::class.java)) {
                result.putSerializable("healthCareInfo", healthCareInfo as Serializable)
            } else {
                // Reached when HealthCareInfo implements neither, and it fails every time the
                // bundle is built.
                throw UnsupportedOperationException(
                    HealthCareInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
    }

    companion object AppActivationSelectionFactory {
        fun create(healthCareInfo: HealthCareInfo): j34 = AppActivationSelection(healthCareInfo)
    }
}
