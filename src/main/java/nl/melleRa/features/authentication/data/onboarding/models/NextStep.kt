/*
 * Describes a next step as an optional preparation command, an optional code and a flag. All three
 * are nullable, so any of them may be missing from the JSON.
 */
package nl.melleRa.features.authentication.data.onboarding.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import nl.melleRa.core.network.models.BaseResponseBody

@Keep
@JsonClass(generateAdapter = true)
data class NextStep(
    @Json(name = "PreparationCommand") val preparationCommand: NextStepCommand?,
    @Json(name = "Code") val code: String?,
    @Json(name = "RequiresPreparation") val requiresPreparation: Boolean?
) : BaseResponseBody()
