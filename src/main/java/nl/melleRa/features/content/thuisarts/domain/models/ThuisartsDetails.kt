/*
 * Holds one Thuisarts subject's display data: title, optional link, three item lists, summary,
 * synonyms as a list and as text, and image URL.
 */
package nl.melleRa.features.content.thuisarts.domain.models

import androidx.annotation.Keep
import unnamed.ThuisartsSubjectItem

@Keep
data class ThuisartsDetails(
    val title: String,
    val link: String?,
    val links: List<ThuisartsExternalLink>,
    val related: List<ThuisartsSubjectItem>,
    val situations: List<ThuisartsExternalLink>,
    val summary: String,
    val synonyms: List<String>,
    val synonymsText: String,
    val imageUrl: String,
)
