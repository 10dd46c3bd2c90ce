/*
 * Response body holding an optional identifier read from JSON key "Identifier"; @Keep stops the
 * class from being removed when the code is shrunk.
 */
package nl.melleRa.features.authentication.data.user.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import nl.melleRa.core.network.models.BaseResponseBody

@JsonClass(generateAdapter = true)
@Keep
data class UpdatePhoneResponseBody(
    @Json(name = "Identifier") val identifier: String?
) : BaseResponseBody()
