/*
 * Link entry with id, URL and title, all nullable, so any of them may be missing or null in the
 * JSON.
 */
package nl.melleRa.features.content.thuisarts.data.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ThuisartsLink(
    @Json(name = "id")
    val id: Int?,
    @Json(name = "link")
    var link: String?,
    @Json(name = "title")
    var title: String?,
)
