/*
 * Response body whose single payload string is optional and defaults to null.
 */
package nl.melleRa.core.network.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SecureResponseBody(
    val payload: String? = null
)
