/*
 * Request body carrying a base64-encoded image and its MIME type, extending BaseRequestBody, with
 * a generated Moshi adapter requested.
 */
package nl.melleRa.features.authentication.data.user.models

import com.squareup.moshi.JsonClass
import nl.melleRa.core.network.models.BaseRequestBody

@JsonClass(generateAdapter = true)
data class UploadProfilePictureRequestBody(
        val base64EncodedImage: String,
        val mimeType: String
) : BaseRequestBody()
