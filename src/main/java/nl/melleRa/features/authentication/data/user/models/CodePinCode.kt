/*
 * Holds an optional PIN string, serialized under the JSON key pincode.
 */
package nl.melleRa.features.authentication.data.user.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CodePinCode(
    @Json(name = "pincode") val pinCode: String?
)
