/*
 * Converts the one required argument, startProvider, to and from a Bundle under the key
 * "startProvider". Both directions check at runtime whether AppActivationStartProvider implements
 * Parcelable or Serializable, and throw UnsupportedOperationException if it implements neither.
 * fromBundle throws IllegalArgumentException for a missing key and for a stored null.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs

import java.io.Serializable

import nl.melleRa.features.authentication.domain.onboarding.patient.models.AppActivationStartProvider

data class AppActivationConfirmPhoneFragmentArgs(
    val startProvider: AppActivationStartProvider
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(AppActivationStartProvider::class.java)) {
            result.putParcelable("startProvider", this.startProvider as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AppActivationStartProvider::class.java)) {
            result.putSerializable("startProvider", this.startProvider as Serializable)
        } else {
            throw UnsupportedOperationException(
                AppActivationStartProvider::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AppActivationConfirmPhoneFragmentArgs {
            // The class loader is set before reading so that a Parcelable value can be rebuilt
            // with this app's classes.
            bundle.classLoader = AppActivationConfirmPhoneFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("startProvider")) {
                throw IllegalArgumentException("Required argument \"startProvider\" is missing and does not have an android:defaultValue")
            }
            val provider: AppActivationStartProvider = if (
                Parcelable::class.java.isAssignableFrom(AppActivationStartProvider::class.java)
                || Serializable::class.java.isAssignableFrom(AppActivationStartProvider::class.java)
            ) {
                // A key that is present but holds null reaches this elvis and fails here, apart
                // from the missing-key check above.
                bundle.get("startProvider") as AppActivationStartProvider?
                    ?: throw IllegalArgumentException("Argument \"startProvider\" is marked as non-null but was passed a null value.")
            } else {
                throw UnsupportedOperationException(
                    AppActivationStartProvider::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return AppActivationConfirmPhoneFragmentArgs(provider)
        }
    }
}
