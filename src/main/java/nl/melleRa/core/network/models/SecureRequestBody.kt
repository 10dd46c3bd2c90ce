/*
 * Request body carrying two required strings, "info" and "payload", which its Moshi adapter reads
 * and writes.
 */
package nl.melleRa.core.network.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SecureRequestBody(
    @Json(name = "info")
    val info: String,
    @Json(name = "payload")
    val payload: String
)
