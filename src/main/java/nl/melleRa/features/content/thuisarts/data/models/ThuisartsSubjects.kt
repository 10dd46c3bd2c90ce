/*
 * One subject entry from the "Rows" array, holding a required integer id and optional image URL,
 * link, title, summary, two integer lists, ThuisartsLink lists for situations and links, and
 * synonym strings. Only id has a non-null type, so its adapter rejects input that lacks an id.
 */
package nl.melleRa.features.content.thuisarts.data.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ThuisartsSubjects(
    @Json(name = "id")
    val id: Int,
    @Json(name = "image")
    val imageUrl: String?,
    @Json(name = "link")
    val link: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "summary")
    val summary: String?,
    @Json(name = "related1")
    val related1: List<Int>?,
    @Json(name = "related2")
    val related2: List<Int>?,
    @Json(name = "situations")
    val situations: List<ThuisartsLink>?,
    @Json(name = "links")
    val links: List<ThuisartsLink>?,
    @Json(name = "synonyms")
    val synonyms: List<String>?,
)
