package nl.melleRa.features.conversations.data.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import nl.melleRa.core.network.models.BaseResponseBody

/** Response payload for retrieving a profile image */
@Keep
@JsonClass(generateAdapter = true)
data class ProfileImageResponseBody(
    @Json(name = "Base64EncodedImage")
    var base64EncodedImage: String? = null
) : BaseResponseBody()
