/*
 * Holds one medicine-info reply: an optional numeric identifier plus name, description, link and
 * last-update text. Each field is nullable, so absent or null JSON keys still deserialize.
 */
package nl.melleRa.features.content.pharmacy.data.models

import androidx.annotation.Keep

import nl.melleRa.core.network.models.BaseResponseBody

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class GetMedicineInfoResponseBody(
    @field:Json(name = "identifier")
    val identifier: Int?,
    @field:Json(name = "name")
    val name: String?,
    @field:Json(name = "description")
    val description: String?,
    @field:Json(name = "link")
    val link: String?,
    @field:Json(name = "lastUpdated")
    val lastUpdated: String?
) : BaseResponseBody()
