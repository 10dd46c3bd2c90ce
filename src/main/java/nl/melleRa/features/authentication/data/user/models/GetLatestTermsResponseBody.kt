/*
 * Response holding the latest terms, read from the capitalized JSON key Term. The term is
 * required.
 */
package nl.melleRa.features.authentication.data.user.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import nl.melleRa.core.network.models.BaseResponseBody

@JsonClass(generateAdapter = true)
@Keep
data class GetLatestTermsResponseBody(
    @Json(name = "Term") val term: Term
) : BaseResponseBody()
