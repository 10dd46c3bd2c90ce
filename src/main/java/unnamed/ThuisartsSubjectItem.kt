package unnamed

import nl.melleRa.features.content.thuisarts.domain.models.ThuisartsDetails

/**
 * One Thuisarts subject in a list: its synonyms, joined, are its subtitle. A related subject has no
 * details of its own.
 */
data class ThuisartsSubjectItem(
    val id: Int,
    val title: String,
    val synonyms: String,
    val details: ThuisartsDetails?,
) {
    val subtitle: String get() = synonyms
}
