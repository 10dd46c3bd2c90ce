/*
 * Response payload whose JSON "Rows" array becomes subjects; the list is nullable, so an absent or
 * null "Rows" gives null rather than an empty list.
 */
package nl.melleRa.features.content.thuisarts.data.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import nl.melleRa.core.network.models.BaseResponseBody

@Keep
@JsonClass(generateAdapter = true)
data class GetThuisartsSubjectsResponseBody(
    @Json(name = "Rows")
    val subjects: List<ThuisartsSubjects>?,
) : BaseResponseBody()
