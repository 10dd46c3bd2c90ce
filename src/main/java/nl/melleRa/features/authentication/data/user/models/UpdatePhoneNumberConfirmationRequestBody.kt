/*
 * Request body pairing a confirmation code, sent as JSON key "SmsToken", with an identifier sent
 * as "Identifier"; both are non-null strings.
 */
package nl.melleRa.features.authentication.data.user.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import nl.melleRa.core.network.models.BaseRequestBody

@JsonClass(generateAdapter = true)
data class UpdatePhoneNumberConfirmationRequestBody(
    @Json(name = "SmsToken") val confirmationCode: String,
    @Json(name = "Identifier") val identifier: String
) : BaseRequestBody()
