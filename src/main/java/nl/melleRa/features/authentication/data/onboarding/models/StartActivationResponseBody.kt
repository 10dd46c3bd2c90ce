/*
 * Response to a start-activation call; every field is nullable and read from a PascalCase JSON
 * key, so any of them may be absent.
 */
package nl.melleRa.features.authentication.data.onboarding.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import nl.melleRa.core.network.models.BaseResponseBody

@JsonClass(generateAdapter = true)
@Keep
data class StartActivationResponseBody(
    @Json(name = "NextStepCode")
    val nextStepCode: String?,
    @Json(name = "NextStep")
    val nextStep: NextStep?,
    @Json(name = "IsSuccessful")
    val isSuccessful: Boolean?
) : BaseResponseBody()
