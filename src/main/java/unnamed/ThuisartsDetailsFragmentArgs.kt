package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The Thuisarts details screen's arguments, under the keys ThuisartsDetailDestinations puts them:
 * the subject's id (-1 when opened from a link) and its Thuisarts address.
 */
data class ThuisartsDetailsFragmentArgs(
    val thuisartsId: Int = -1,
    val thuisartsUrl: String? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ThuisartsDetailsFragmentArgs =
            ThuisartsDetailsFragmentArgs(bundle.getInt("thuisarts_id", -1), bundle.getString("thuisarts_url"))
    }
}
