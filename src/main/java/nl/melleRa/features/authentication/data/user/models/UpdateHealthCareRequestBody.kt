/*
 * Request body carrying one integer, sent under the JSON key "id" even though the property is
 * named healthCareId.
 */
package nl.melleRa.features.authentication.data.user.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import nl.melleRa.core.network.models.BaseRequestBody

@JsonClass(generateAdapter = true)
data class UpdateHealthCareRequestBody(
    @Json(name = "id") val healthCareId: Int
) : BaseRequestBody()
