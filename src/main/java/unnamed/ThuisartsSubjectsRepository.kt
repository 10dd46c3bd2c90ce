/*
 * Fetches the Thuisarts subjects through apiRepository, which hands an encrypted request body to
 * bdApi, and turns them into items sorted by title, ignoring case. Each item gets full details,
 * including related subjects looked up by id in the same response. Related items themselves carry
 * no details. A failed request becomes Resource.error with the response's error type and message.
 */
package unnamed

import android.content.Context
import nl.melleRa.core.network.models.SecureRequestBody
import nl.melleRa.features.content.thuisarts.data.models.GetThuisartsSubjectsRequestBody
import nl.melleRa.features.content.thuisarts.data.models.GetThuisartsSubjectsResponseBody
import nl.melleRa.features.content.thuisarts.data.models.ThuisartsLink
import nl.melleRa.features.content.thuisarts.data.models.ThuisartsSubjects
import nl.melleRa.features.content.thuisarts.domain.models.ThuisartsDetails
import nl.melleRa.features.content.thuisarts.domain.models.ThuisartsExternalLink

class ThuisartsSubjectsRepository(
    private val context: Context,
    private val bdApi: BdApi,
    private val apiRepository: ApiRepository
) : SubjectsSource {

    override suspend fun fetchSubjects(): Resource<List<ThuisartsSubjectItem>?> {
        val requestBody = GetThuisartsSubjectsRequestBody()
        val apiResponse = apiRepository.sendRequest(
            body = requestBody,
            responseClass = GetThuisartsSubjectsResponseBody::class.java
        ) { encryptedRequestBody: SecureRequestBody -> bdApi.getThuisartsSubjects(encryptedRequestBody) }

        // A response that claims a body but yields null is reported as PARSE_ERROR with no
        // message.
        if (apiResponse.hasResponseBody()) {
            val body = apiResponse.responseBody ?: return Resource.error(context, ErrorType.PARSE_ERROR, null)
            // Top-level items are sorted by lowercased title; the details and related lists inside
            // them were built before this sort.
            val mapped = mapSubjects(body.subjects).sortedWith(TitleOrderComparator())
            return Resource.success(mapped)
        } else {
            return Resource.error(
                context,
                apiResponse.errorType,
                apiResponse.errorMessage
            )
        }
    }

    /**
     * Compares lowercased titles, so "appel" and "Appel" compare equal and keep their response
     * order under the stable sortedWith.
     */
    private class TitleOrderComparator : Comparator<ThuisartsSubjectItem> {
        override fun compare(lhs: ThuisartsSubjectItem, rhs: ThuisartsSubjectItem): Int {
            val lhsTitle = lhs.title.lowercase()
            val rhsTitle = rhs.title.lowercase()
            return compareValues(lhsTitle, rhsTitle)
        }
    }

    /**
     * Sorts before joining, so ["koorts", "hoest"] gives "hoest koorts"; a null list gives an
     * empty string.
     */
    private fun joinSynonyms(synonyms: List<String>?): String =
        synonyms?.sorted()?.joinToString(separator = " ") ?: ""

    /**
     * Links are stripped before the text is converted to HTML; a null summary is treated as empty
     * text.
     */
    private fun formatSummary(raw: String?): String = HtmlUtils.textToHtml(
        HtmlUtils.removeLinks(raw.orEmpty())
    )

    private fun toDetails(
        subject: ThuisartsSubjects,
        all: List<ThuisartsSubjects>
    ): ThuisartsDetails = ThuisartsDetails(
        title = subject.title.orEmpty(),
        link = subject.link,
        links = subject.links.orEmpty().map(::toExternalLink),
        // Related subjects from both id lists, each once, sorted by title
        related = collectRelated(subject.related1, subject.related2, all),
        // Situations
        situations = subject.situations.orEmpty().map(::toExternalLink),
        summary = formatSummary(subject.summary),
        synonyms = subject.synonyms.orEmpty(),
        synonymsText = joinSynonyms(subject.synonyms),
        imageUrl = subject.imageUrl.orEmpty()
    )

    private fun toSubjectItem(
        subject: ThuisartsSubjects,
        all: List<ThuisartsSubjects>
    ): ThuisartsSubjectItem = ThuisartsSubjectItem(
        id = subject.id,
        title = subject.title.orEmpty(),
        synonyms = joinSynonyms(subject.synonyms),
        details = toDetails(subject, all)
    )

    private fun mapSubjects(subjects: List<ThuisartsSubjects>?): List<ThuisartsSubjectItem> {
        // The whole list is passed along so each subject can resolve its related ids against it; a
        // null list gives an empty result.
        return subjects?.map { subject -> toSubjectItem(subject, subjects) } ?: emptyList()
    }

    private fun collectRelated(
        ids1: List<Int>?,
        ids2: List<Int>?,
        all: List<ThuisartsSubjects>
    ): List<ThuisartsSubjectItem> {
        // ids1 comes first and then ids2, and either list may be null.
        val ids = mutableListOf<Int>()
        ids1?.let { ids.addAll(it) }
        ids2?.let { ids.addAll(it) }

        val result = mutableListOf<ThuisartsSubjectItem>()
        for (id in ids) {
            // Ids with no matching subject in the response are skipped silently.
            val sub = all.firstOrNull { it.id == id }
            // Skips ids already added, so [3, 5] and [5, 7] give 3, 5 and 7 once each, provided
            // all three are found.
            if (sub != null && result.none { it.id == id }) {
                // details is null, so building a related item never descends into the related
                // subjects of that subject.
                result += ThuisartsSubjectItem(
                    id = id,
                    title = sub.title.orEmpty(),
                    synonyms = joinSynonyms(sub.synonyms),
                    details = null
                )
            }
        }
        return result.sortedWith(TitleSortComparator())
    }

    private class TitleSortComparator : Comparator<ThuisartsSubjectItem> {
        override fun compare(lhs: ThuisartsSubjectItem, rhs: ThuisartsSubjectItem): Int {
            val lt: String = lhs.title.lowercase()
            val rt: String = rhs.title.lowercase()
            return compareValues(lt, rt)
        }
    }

    /**
     * Null title or link fields become empty strings.
     */
    private fun toExternalLink(link: ThuisartsLink): ThuisartsExternalLink =
        ThuisartsExternalLink(
            title = link.title.orEmpty(),
            link = link.link.orEmpty()
        )
}
