/*
 * Request body class that declares no properties of its own beyond BaseRequestBody.
 */
package nl.melleRa.features.authentication.data.user.models

import com.squareup.moshi.JsonClass
import nl.melleRa.core.network.models.BaseRequestBody

@JsonClass(generateAdapter = true)
class GetProfilePictureRequestBody: BaseRequestBody()
