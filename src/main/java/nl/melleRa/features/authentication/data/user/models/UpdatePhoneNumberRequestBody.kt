/*
 * Request body holding one non-null phone number string, sent under the JSON key "NewPhoneNumber".
 */
package nl.melleRa.features.authentication.data.user.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import nl.melleRa.core.network.models.BaseRequestBody

@JsonClass(generateAdapter = true)
data class UpdatePhoneNumberRequestBody(
    @Json(name = "NewPhoneNumber") val newPhoneNumber: String
) : BaseRequestBody()
