/*
 * Carries a single optional flag read from the JSON key "PreperationRequired". Null means the key
 * was absent or sent as null.
 */
package nl.melleRa.features.authentication.data.onboarding.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import nl.melleRa.core.network.models.BaseResponseBody

@Keep
@JsonClass(generateAdapter = true)
data class NextStepCommand(
    @Json(name = "PreperationRequired") val preparationRequired: Boolean?,
) : BaseResponseBody()
