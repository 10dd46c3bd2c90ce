/*
 * Mutable term record: nullable id, text and active-from string.
 */
package nl.melleRa.features.authentication.data.user.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Term(
    var id: Int?,
    var text: String?,
    var activeFrom: String?
)
