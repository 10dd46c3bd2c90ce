/*
 * Holds the single search term sent as a medicine-info request body, serialized under the JSON key
 * "search".
 */
package nl.melleRa.features.content.pharmacy.data.models

import androidx.annotation.Keep

import nl.melleRa.core.network.models.BaseRequestBody

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class GetMedicineInfoRequestBody(
    @field:Json(name = "search")
    val search: String
) : BaseRequestBody()
