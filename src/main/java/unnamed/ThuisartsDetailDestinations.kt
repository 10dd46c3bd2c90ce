/*
 * Builds navigation directions for the thuisarts detail screen. start wraps an id and an optional
 * URL in a private NavDirections, whose action id and argument Bundle are what the navigation
 * library reads.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import nl.melleRa.R

abstract class ThuisartsDetailDestinations {
    companion object {
        /**
         * The defaults -1 and null are passed through as they are, so the Bundle always holds both
         * keys, even when no id or URL is given.
         */
        fun start(id: Int = -1, url: String? = null): NavDirections = StartThuisartsDetail(id, url)
    }

    private class StartThuisartsDetail(private val thuisartsId: Int,
                                       private val thuisartsUrl: String?) : NavDirections {
        override val actionId: Int =
            R.id.startThuisartsDetail

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every access of arguments.
                val result = Bundle()
                result.putInt("thuisarts_id", thuisartsId)
                result.putString("thuisarts_url", thuisartsUrl)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StartThuisartsDetail) return false

            if (thuisartsId != other.thuisartsId) return false
            if (thuisartsUrl != other.thuisartsUrl) return false

            return true
        }

        /**
         * Combines the id and the URL with factor 31, a null URL counting as 0, consistent with
         * equals; for example, id 2 with a null URL gives 62.
         */
        override fun hashCode(): Int {
            var result = thuisartsId
            result = 31 * result + (thuisartsUrl?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "StartThuisartsDetail(thuisartsId=$thuisartsId, thuisartsUrl=$thuisartsUrl)"
        }
    }
}
