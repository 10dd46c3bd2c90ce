/*
 * Profile picture reply holding a Base64 image string and its MIME type, read from capitalized
 * JSON keys; both may be null.
 */
package nl.melleRa.features.authentication.data.user.models

import androidx.annotation.Keep

import nl.melleRa.core.network.models.BaseResponseBody

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class GetProfilePictureResponseBody(

    @Json(name = "Base64EncodedImage")
    val base64EncodedImage: String?,

    @Json(name = "MimeType")
    val mimeType: String?,

    ) : BaseResponseBody()
