/*
 * Response wrapping one health care institution, read from the JSON key "Ziekenhuis" into
 * healthCare, which cannot be null.
 */
package nl.melleRa.core.data.healthcare.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import nl.melleRa.core.network.models.BaseResponseBody

@JsonClass(generateAdapter = true)
@Keep
data class GetHealthCareInfoResponseBody(
    @field:Json(name = "Ziekenhuis") val healthCare: HealthCareInstitution
) : BaseResponseBody()
