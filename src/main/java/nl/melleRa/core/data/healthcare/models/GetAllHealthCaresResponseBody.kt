/*
 * Response holding the list of health care institutions, read from the JSON key "Zorginstellingen"
 * into healthCares.
 */
package nl.melleRa.core.data.healthcare.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import nl.melleRa.core.network.models.BaseResponseBody

@JsonClass(generateAdapter = true)
@Keep
data class GetAllHealthCaresResponseBody(
    @field:Json(name = "Zorginstellingen") val healthCares: List<HealthCareInstitution>
) : BaseResponseBody()
