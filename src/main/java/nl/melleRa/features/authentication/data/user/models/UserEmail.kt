/*
 * Pairs a nullable email with a nullable user id read from the JSON key "id".
 */
package nl.melleRa.features.authentication.data.user.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserEmail(
    val email: String?,
    @Json(name = "id")
    val userId: Int?
)
