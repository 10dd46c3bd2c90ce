/*
 * Authentication response read from the JSON keys user, careGroupList and hospital. Only user is
 * required; the other two may be null.
 */
package nl.melleRa.features.authentication.data.user.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import nl.melleRa.core.network.models.BaseResponseBody

@JsonClass(generateAdapter = true)
@Keep
data class AuthenticateUserResponseBody(
    @Json(name = "user") val user: User,
    @Json(name = "careGroupList") val careGroupList: List<Id>?,
    @Json(name = "hospital") val hospital: Id?
) : BaseResponseBody()
