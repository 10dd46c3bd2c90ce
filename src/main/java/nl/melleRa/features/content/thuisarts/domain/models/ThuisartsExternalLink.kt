/*
 * Pairs a display title with a link; both fields are mutable.
 */
package nl.melleRa.features.content.thuisarts.domain.models

import androidx.annotation.Keep

@Keep
data class ThuisartsExternalLink(var title: String, var link: String)
