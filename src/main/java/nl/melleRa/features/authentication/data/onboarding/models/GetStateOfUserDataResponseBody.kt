/*
 * Holds the verification state for email and phone. Either flag may be null when the JSON leaves
 * it out or sends null.
 */
package nl.melleRa.features.authentication.data.onboarding.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import nl.melleRa.core.network.models.BaseResponseBody

@Keep
@JsonClass(generateAdapter = true)
data class GetStateOfUserDataResponseBody(
    @Json(name = "EmailaddressIsVerified") val emailIsVerified: Boolean?,
    @Json(name = "PhonenumberIsVerified") val phoneIsVerified: Boolean?,
) : BaseResponseBody()
